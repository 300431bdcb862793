/*
 * Carries one boolean Status across a Parcel, encoded as an int. writeToParcel writes 1 for true
 * and 0 for false, readFromParcel turns the int back into a boolean, and CREATOR builds instances
 * through the Parcel constructor. The payload is one int, not a byte or a boolean, so both sides
 * must use writeInt and readInt.
 */
package com.eltalia.rfid;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * This class contains the trigger switch mode.
 */
public class TriggerSwitchMode implements Parcelable {

	/** Trigger switch status */
	public boolean Status;

	/**
	 * Constructor
	 */
	public TriggerSwitchMode() {
	}

	/**
	 * Constructor
	 * 
	 * @param in
	 *            a record containing the data to be copied
	 */
	public TriggerSwitchMode(Parcel in) {
		// The constructor delegates to readFromParcel, so decoding is shared.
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
		dest.writeInt(Status ? 1 : 0);
	}

	/**
	 * Reads data from the parcel, in the order writeToParcel wrote it
	 * 
	 * @param in
	 *            the input stream
	 */
	public void readFromParcel(Parcel in) {
		// Any non-zero int decodes as true; only 0 gives false.
		Status = in.readInt() != 0;
	}

	/**
	 * This field is responsible for creating objects from a Parcel
	 */
	public static final Parcelable.Creator<TriggerSwitchMode> CREATOR = new Parcelable.Creator<TriggerSwitchMode>() {
		@Override
		public TriggerSwitchMode createFromParcel(Parcel in) {
			return new TriggerSwitchMode(in);
		}

		@Override
		public TriggerSwitchMode[] newArray(int size) {
			return new TriggerSwitchMode[size];
		}
	};
}
