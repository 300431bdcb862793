/*
 * Carries three battery ints (Percentage, Voltage and ChargeStatus) across a Parcel. writeToParcel
 * writes them in that order, readFromParcel reads exactly three ints in the same order, and
 * CREATOR builds instances through the Parcel constructor. The units in the field comments are not
 * checked anywhere; the ints pass through unchanged. Percentage and Voltage are adjacent ints, so
 * reversing them on one side only would, for example, put a millivolt reading into Percentage.
 */
package com.eltalia.rfid;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * This class contains the battery state of the device.
 */
public class DeviceVoltageInfo implements Parcelable {

	/** Battery life in percent */
	public int Percentage;

	/** Battery voltage in mV */
	public int Voltage;

	/** Charge status */
	public int ChargeStatus;

	/**
	 * Constructor
	 */
	public DeviceVoltageInfo() {
	}

	/**
	 * Constructor
	 * 
	 * @param in
	 *            a record containing the data to be copied
	 */
	public DeviceVoltageInfo(Parcel in) {
		// The constructor delegates to readFromParcel, so decoding is written once.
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
		dest.writeInt(Percentage);
		dest.writeInt(Voltage);
		dest.writeInt(ChargeStatus);
	}

	/**
	 * Reads data from the parcel, in the order writeToParcel wrote it
	 * 
	 * @param in
	 *            the input stream
	 */
	public void readFromParcel(Parcel in) {
		Percentage = in.readInt();
		Voltage = in.readInt();
		ChargeStatus = in.readInt();
	}

	/**
	 * This field is responsible for creating objects from a Parcel
	 */
	public static final Parcelable.Creator<DeviceVoltageInfo> CREATOR = new Parcelable.Creator<DeviceVoltageInfo>() {
		@Override
		public DeviceVoltageInfo createFromParcel(Parcel in) {
			return new DeviceVoltageInfo(in);
		}

		@Override
		public DeviceVoltageInfo[] newArray(int size) {
			return new DeviceVoltageInfo[size];
		}
	};
}
