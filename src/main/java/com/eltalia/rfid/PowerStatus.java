package com.eltalia.rfid;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * This class contains the power range of the RFID module.
 */
public class PowerStatus implements Parcelable {

	/** Minimum power */
	public int PowerMin;

	/** Default power */
	public int PowerDefault;

	/** Maximum power */
	public int PowerMax;

	/**
	 * Constructor
	 */
	public PowerStatus() {
		// All three values start at zero, the same state SetIneffective produces.
		PowerMin = 0;
		PowerDefault = 0;
		PowerMax = 0;
	}

	/**
	 * Constructor
	 * 
	 * @param in
	 *            a record containing the data to be copied
	 */
	public PowerStatus(Parcel in) {
		readFromParcel(in);
	}

	/**
	 * Describes the specific object type
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Copies data to the output stream
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order min, default, max must match readFromParcel exactly; changing one side
		// without the other silently swaps values.
		dest.writeInt(PowerMin);
		dest.writeInt(PowerDefault);
		dest.writeInt(PowerMax);
	}

	/**
	 * Reset all values to zero
	 */
	public void SetIneffective() {
		PowerMin = 0;
		PowerDefault = 0;
		PowerMax = 0;
	}

	/**
	 * Reads data from the parcel
	 * 
	 * @param in
	 *            the input stream
	 */
	public void readFromParcel(Parcel in) {
		// Reads in the order writeToParcel wrote and overwrites every field, so any earlier values
		// are lost.
		PowerMin = in.readInt();
		PowerDefault = in.readInt();
		PowerMax = in.readInt();
	}

	/**
	 * This field is responsible for creating objects from a Parcel
	 */
	public static final Parcelable.Creator<PowerStatus> CREATOR = new Parcelable.Creator<PowerStatus>() {
		@Override
		public PowerStatus createFromParcel(Parcel in) {
			return new PowerStatus(in);
		}

		@Override
		public PowerStatus[] newArray(int size) {
			return new PowerStatus[size];
		}
	};
}
