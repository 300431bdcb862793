/*
 * Carries three int Q parameters (StartQ, MinQ and MaxQ) across a Parcel. writeToParcel writes
 * them in a fixed order, readFromParcel reads them back in the same order, and CREATOR rebuilds an
 * instance through the Parcel constructor. The two methods must stay in step: swapping two lines
 * in only one of them would silently exchange, for example, MinQ and MaxQ.
 */
package com.eltalia.rfid;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * This class contains all Q parameters of the RFID module.
 */
public class AllQValue implements Parcelable {

	/** Start Q */
	public int StartQ;

	/** Minimum Q */
	public int MinQ;

	/** Maximum Q */
	public int MaxQ;

	/**
	 * Constructor
	 */
	public AllQValue() {
	}

	/**
	 * Constructor
	 * 
	 * @param in
	 *            a record containing the data to be copied
	 */
	public AllQValue(Parcel in) {
		// The constructor reuses readFromParcel, so both the constructor and readFromParcel decode
		// in the same way.
		readFromParcel(in);
	}

	/**
	 * Describes the specific object type
	 */
	@Override
	public int describeContents() {
		// Zero means no file descriptors or other special contents are written.
		return 0;
	}

	/**
	 * Copies data to the output stream
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(StartQ);
		dest.writeInt(MinQ);
		dest.writeInt(MaxQ);
	}

	/**
	 * Reads data from the parcel, in the order writeToParcel wrote it
	 * 
	 * @param in
	 *            the input stream
	 */
	public void readFromParcel(Parcel in) {
		StartQ = in.readInt();
		MinQ = in.readInt();
		MaxQ = in.readInt();
	}

	/**
	 * This field is responsible for creating objects from a Parcel
	 */
	public static final Parcelable.Creator<AllQValue> CREATOR = new Parcelable.Creator<AllQValue>() {
		@Override
		public AllQValue createFromParcel(Parcel in) {
			return new AllQValue(in);
		}

		@Override
		public AllQValue[] newArray(int size) {
			return new AllQValue[size];
		}
	};
}
