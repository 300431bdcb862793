/*
 * Holds the two states of an untraceable tag's U bit and carries one across a Parcel as its
 * ordinal. Deassert is 0 and Assert is 1, so reordering the constants swaps what each written int
 * means.
 */
package com.eltalia.rfid;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Untraceable U bit of a tag.
 */
public enum UntraceableU implements Parcelable {
	Deassert, Assert;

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
	public static final Parcelable.Creator<UntraceableU> CREATOR = new Parcelable.Creator<UntraceableU>() {
		@Override
		public UntraceableU createFromParcel(Parcel in) {
			// Only 0 or 1 map to a constant; any other int throws ArrayIndexOutOfBoundsException.
			return values()[in.readInt()];
		}

		@Override
		public UntraceableU[] newArray(int size) {
			return new UntraceableU[size];
		}
	};
}
