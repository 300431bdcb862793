/*
 * Carries a single int Q across a Parcel. writeToParcel writes it, readFromParcel reads it back,
 * and CREATOR creates instances through the Parcel constructor. Only one int is sent, unlike
 * AllQValue, which sends three, so the two types cannot stand in for each other.
 */
package com.eltalia.rfid;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * This class contains the Q value of the RFID module.
 */
public class QValue implements Parcelable {

	/** Q value */
	public int Q;

	/**
	 * Constructor
	 */
	public QValue() {
	}

	/**
	 * Constructor
	 * 
	 * @param in
	 *            a record containing the data to be copied
	 */
	public QValue(Parcel in) {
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
		dest.writeInt(Q);
	}

	/**
	 * Reads data from the parcel, in the order writeToParcel wrote it
	 * 
	 * @param in
	 *            the input stream
	 */
	public void readFromParcel(Parcel in) {
		Q = in.readInt();
	}

	/**
	 * This field is responsible for creating objects from a Parcel
	 */
	public static final Parcelable.Creator<QValue> CREATOR = new Parcelable.Creator<QValue>() {
		@Override
		public QValue createFromParcel(Parcel in) {
			return new QValue(in);
		}

		@Override
		public QValue[] newArray(int size) {
			return new QValue[size];
		}
	};
}
