/*
 * Scan mode sent across a Parcel as its ordinal. writeToParcel writes ordinal() and CREATOR
 * decodes through values(). The order of the constants is the encoding.
 */
package com.eltalia.rfid;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Scan modes of the RFID module.
 */
public enum ScanMode implements Parcelable {
	/**
	 * Ordinals are 0 for Continuous and 1 for Single.
	 */
	Continuous, Single;

	/**
	 * Describes the specific object type
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Copies the constant's ordinal to the output stream
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(ordinal());
	}

	/**
	 * This field is responsible for creating objects from a Parcel
	 */
	public static final Parcelable.Creator<ScanMode> CREATOR = new Parcelable.Creator<ScanMode>() {
		@Override
		public ScanMode createFromParcel(Parcel in) {
			// An int outside 0..1 throws ArrayIndexOutOfBoundsException.
			return values()[in.readInt()];
		}

		@Override
		public ScanMode[] newArray(int size) {
			return new ScanMode[size];
		}
	};
}
