/*
 * Carries a single int Mode across a Parcel. writeToParcel writes it, readFromParcel reads it
 * back, and CREATOR creates instances through the Parcel constructor. The int is not checked or
 * tied to any enum in this class, so every value round-trips unchanged.
 */
package com.eltalia.rfid;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * This class contains the data output settings.
 */
public class RfidOutputConfiguration implements Parcelable {

	/** Output mode */
	public int Mode;

	/**
	 * Constructor
	 */
	public RfidOutputConfiguration() {
	}

	/**
	 * Constructor
	 * 
	 * @param in
	 *            a record containing the data to be copied
	 */
	public RfidOutputConfiguration(Parcel in) {
		// The constructor delegates to readFromParcel, so the constructor and the method decode
		// identically.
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
		dest.writeInt(Mode);
	}

	/**
	 * Reads data from the parcel, in the order writeToParcel wrote it
	 * 
	 * @param in
	 *            the input stream
	 */
	public void readFromParcel(Parcel in) {
		Mode = in.readInt();
	}

	/**
	 * This field is responsible for creating objects from a Parcel
	 */
	public static final Parcelable.Creator<RfidOutputConfiguration> CREATOR = new Parcelable.Creator<RfidOutputConfiguration>() {
		@Override
		public RfidOutputConfiguration createFromParcel(Parcel in) {
			return new RfidOutputConfiguration(in);
		}

		@Override
		public RfidOutputConfiguration[] newArray(int size) {
			return new RfidOutputConfiguration[size];
		}
	};
}
