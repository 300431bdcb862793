/*
 * Carries two Gen2 ints, Session then Target, across a Parcel. writeToParcel writes them in that
 * order, readFromParcel reads them in the same order, and CREATOR builds instances through the
 * Parcel constructor. The payload has only two ints, so it is not interchangeable with a payload
 * of AllGen2Settings, which writes three.
 */
package com.eltalia.rfid;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * This class contains the Gen2 settings of the RFID module.
 */
public class Gen2Settings implements Parcelable {

	/** Session */
	public int Session;

	/** Target */
	public int Target;

	/**
	 * Constructor
	 */
	public Gen2Settings() {
	}

	/**
	 * Constructor
	 * 
	 * @param in
	 *            a record containing the data to be copied
	 */
	public Gen2Settings(Parcel in) {
		// The constructor delegates to readFromParcel, so both decode the same way.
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
		dest.writeInt(Session);
		dest.writeInt(Target);
	}

	/**
	 * Reads data from the parcel, in the order writeToParcel wrote it
	 * 
	 * @param in
	 *            the input stream
	 */
	public void readFromParcel(Parcel in) {
		Session = in.readInt();
		Target = in.readInt();
	}

	/**
	 * This field is responsible for creating objects from a Parcel
	 */
	public static final Parcelable.Creator<Gen2Settings> CREATOR = new Parcelable.Creator<Gen2Settings>() {
		@Override
		public Gen2Settings createFromParcel(Parcel in) {
			return new Gen2Settings(in);
		}

		@Override
		public Gen2Settings[] newArray(int size) {
			return new Gen2Settings[size];
		}
	};
}
