/*
 * Carries a single int Scheme across a Parcel. writeToParcel writes it, readFromParcel reads it
 * back, and CREATOR constructs instances from the Parcel. The int is neither checked nor mapped to
 * any enum here, so every value round-trips as written.
 */
package com.eltalia.rfid;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * This class contains the recognized EPC encoding scheme.
 */
public class EPCEncodingScheme implements Parcelable {

	/** Encoding scheme */
	public int Scheme;

	/**
	 * Constructor
	 */
	public EPCEncodingScheme() {
	}

	/**
	 * Constructor
	 * 
	 * @param in
	 *            a record containing the data to be copied
	 */
	public EPCEncodingScheme(Parcel in) {
		// The constructor delegates to readFromParcel, so decoding lives in one method.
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
		dest.writeInt(Scheme);
	}

	/**
	 * Reads data from the parcel, in the order writeToParcel wrote it
	 * 
	 * @param in
	 *            the input stream
	 */
	public void readFromParcel(Parcel in) {
		Scheme = in.readInt();
	}

	/**
	 * This field is responsible for creating objects from a Parcel
	 */
	public static final Parcelable.Creator<EPCEncodingScheme> CREATOR = new Parcelable.Creator<EPCEncodingScheme>() {
		@Override
		public EPCEncodingScheme createFromParcel(Parcel in) {
			return new EPCEncodingScheme(in);
		}

		@Override
		public EPCEncodingScheme[] newArray(int size) {
			return new EPCEncodingScheme[size];
		}
	};
}
