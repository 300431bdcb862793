/*
 * Carries a single int time value across a Parcel. writeToParcel writes it and readFromParcel
 * reads it back, and CREATOR builds instances through the Parcel constructor. With only one field
 * there is no ordering to keep in step, but reader and writer must still agree that the payload is
 * exactly one int.
 */
package com.eltalia.rfid;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * This class contains the inventory time of the continuous scan mode.
 */
public class ContinuousInventoryTime implements Parcelable {

	/** Inventory time in ms */
	public int Time;

	/**
	 * Constructor
	 */
	public ContinuousInventoryTime() {
	}

	/**
	 * Constructor
	 * 
	 * @param in
	 *            a record containing the data to be copied
	 */
	public ContinuousInventoryTime(Parcel in) {
		// The constructor delegates to readFromParcel, so the constructor and readFromParcel
		// decode identically.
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
		// Time is written unchanged; a zero or negative value is not rejected.
		dest.writeInt(Time);
	}

	/**
	 * Reads data from the parcel, in the order writeToParcel wrote it
	 * 
	 * @param in
	 *            the input stream
	 */
	public void readFromParcel(Parcel in) {
		Time = in.readInt();
	}

	/**
	 * This field is responsible for creating objects from a Parcel
	 */
	public static final Parcelable.Creator<ContinuousInventoryTime> CREATOR = new Parcelable.Creator<ContinuousInventoryTime>() {
		@Override
		public ContinuousInventoryTime createFromParcel(Parcel in) {
			return new ContinuousInventoryTime(in);
		}

		@Override
		public ContinuousInventoryTime[] newArray(int size) {
			return new ContinuousInventoryTime[size];
		}
	};
}
