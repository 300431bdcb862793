/*
 * Carries three int Gen2 settings (Session, Target and Sel) between processes in a Parcel.
 * writeToParcel writes the three ints in a fixed order and readFromParcel reads them back in that
 * same order. CREATOR builds each instance through the Parcel constructor. Any field that is
 * added, removed or reordered must be changed in both methods, or the values come back shifted.
 */
package com.eltalia.rfid;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * This class contains all Gen2 settings of the RFID module.
 */
public class AllGen2Settings implements Parcelable {

	/** Session */
	public int Session;

	/** Target */
	public int Target;

	/** Sel */
	public int Sel;

	/**
	 * Constructor
	 */
	public AllGen2Settings() {
	}

	/**
	 * Constructor
	 * 
	 * @param in
	 *            a record containing the data to be copied
	 */
	public AllGen2Settings(Parcel in) {
		// The constructor delegates to readFromParcel, so unparceling and a reused object share
		// one decode path.
		readFromParcel(in);
	}

	/**
	 * Describes the specific object type
	 */
	@Override
	public int describeContents() {
		// Zero means no special contents, such as file descriptors, are written.
		return 0;
	}

	/**
	 * Copies data to the output stream
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(Session);
		dest.writeInt(Target);
		dest.writeInt(Sel);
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
		Sel = in.readInt();
	}

	/**
	 * This field is responsible for creating objects from a Parcel
	 */
	public static final Parcelable.Creator<AllGen2Settings> CREATOR = new Parcelable.Creator<AllGen2Settings>() {
		@Override
		public AllGen2Settings createFromParcel(Parcel in) {
			return new AllGen2Settings(in);
		}

		@Override
		public AllGen2Settings[] newArray(int size) {
			return new AllGen2Settings[size];
		}
	};
}
