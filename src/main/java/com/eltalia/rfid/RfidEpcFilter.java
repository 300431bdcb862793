/*
 * Carries one string Pattern across a Parcel. writeToParcel writes it, readFromParcel reads it
 * back, and CREATOR builds instances through the Parcel constructor. The string is not parsed or
 * validated, so a null or empty pattern passes through unchanged.
 */
package com.eltalia.rfid;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * This class contains an EPC filter.
 */
public class RfidEpcFilter implements Parcelable {

	/** EPC pattern */
	public String Pattern;

	/**
	 * Constructor
	 */
	public RfidEpcFilter() {
	}

	/**
	 * Constructor
	 * 
	 * @param in
	 *            a record containing the data to be copied
	 */
	public RfidEpcFilter(Parcel in) {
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
		// Parcel.writeString accepts null, and readString returns null for it.
		dest.writeString(Pattern);
	}

	/**
	 * Reads data from the parcel, in the order writeToParcel wrote it
	 * 
	 * @param in
	 *            the input stream
	 */
	public void readFromParcel(Parcel in) {
		Pattern = in.readString();
	}

	/**
	 * This field is responsible for creating objects from a Parcel
	 */
	public static final Parcelable.Creator<RfidEpcFilter> CREATOR = new Parcelable.Creator<RfidEpcFilter>() {
		@Override
		public RfidEpcFilter createFromParcel(Parcel in) {
			return new RfidEpcFilter(in);
		}

		@Override
		public RfidEpcFilter[] newArray(int size) {
			return new RfidEpcFilter[size];
		}
	};
}
