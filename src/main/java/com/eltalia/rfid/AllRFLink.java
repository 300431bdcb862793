/*
 * Carries three int RF link parameters (Tari, BLF and Miller) across a Parcel. writeToParcel
 * writes them as three ints in that order, and readFromParcel consumes exactly three ints in the
 * same order. CREATOR creates instances through the Parcel constructor. Because the reader does no
 * validation, whatever ints were written come back unchanged, in or out of range.
 */
package com.eltalia.rfid;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * This class contains all RF link parameters of the RFID module.
 */
public class AllRFLink implements Parcelable {

	/** Tari */
	public int Tari;

	/** Backscatter link frequency */
	public int BLF;

	/** Miller encoding */
	public int Miller;

	/**
	 * Constructor
	 */
	public AllRFLink() {
	}

	/**
	 * Constructor
	 * 
	 * @param in
	 *            a record containing the data to be copied
	 */
	public AllRFLink(Parcel in) {
		// The constructor delegates to readFromParcel, so the field order is defined in one place
		// for reading.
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
		dest.writeInt(Tari);
		dest.writeInt(BLF);
		dest.writeInt(Miller);
	}

	/**
	 * Reads data from the parcel, in the order writeToParcel wrote it
	 * 
	 * @param in
	 *            the input stream
	 */
	public void readFromParcel(Parcel in) {
		Tari = in.readInt();
		BLF = in.readInt();
		Miller = in.readInt();
	}

	/**
	 * This field is responsible for creating objects from a Parcel
	 */
	public static final Parcelable.Creator<AllRFLink> CREATOR = new Parcelable.Creator<AllRFLink>() {
		@Override
		public AllRFLink createFromParcel(Parcel in) {
			return new AllRFLink(in);
		}

		@Override
		public AllRFLink[] newArray(int size) {
			return new AllRFLink[size];
		}
	};
}
