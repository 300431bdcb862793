/*
 * Carries two strings, SerialNumber then FirmwareVersion, across a Parcel. writeToParcel writes
 * them in that order and readFromParcel reads them back in the same order. CREATOR creates
 * instances through the Parcel constructor. Swapping the order on only one side would exchange the
 * serial number and the firmware version without any error.
 */
package com.eltalia.rfid;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * This class contains the identity of the device.
 */
public class DeviceInfo implements Parcelable {

	/** Serial number */
	public String SerialNumber;

	/** Firmware version */
	public String FirmwareVersion;

	/**
	 * Constructor
	 */
	public DeviceInfo() {
	}

	/**
	 * Constructor
	 * 
	 * @param in
	 *            a record containing the data to be copied
	 */
	public DeviceInfo(Parcel in) {
		// The constructor delegates to readFromParcel, so a parceled and a reused object share one
		// decode path.
		readFromParcel(in);
	}

	/**
	 * Describes the specific object type
	 */
	@Override
	public int describeContents() {
		// Zero means no special contents are written.
		return 0;
	}

	/**
	 * Copies data to the output stream
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Parcel.writeString accepts null, and readString returns null for it, so unset fields
		// survive the round trip as null.
		dest.writeString(SerialNumber);
		dest.writeString(FirmwareVersion);
	}

	/**
	 * Reads data from the parcel, in the order writeToParcel wrote it
	 * 
	 * @param in
	 *            the input stream
	 */
	public void readFromParcel(Parcel in) {
		SerialNumber = in.readString();
		FirmwareVersion = in.readString();
	}

	/**
	 * This field is responsible for creating objects from a Parcel
	 */
	public static final Parcelable.Creator<DeviceInfo> CREATOR = new Parcelable.Creator<DeviceInfo>() {
		@Override
		public DeviceInfo createFromParcel(Parcel in) {
			return new DeviceInfo(in);
		}

		@Override
		public DeviceInfo[] newArray(int size) {
			return new DeviceInfo[size];
		}
	};
}
