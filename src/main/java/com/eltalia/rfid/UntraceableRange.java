/*
 * Lists the read ranges an untraceable tag can take and carries one across a Parcel as a single
 * int, its ordinal. The order of the constants is therefore the wire format both sides share.
 */
package com.eltalia.rfid;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Read range of an untraceable tag.
 */
public enum UntraceableRange implements Parcelable {
	Normal, Toggle, Reduced;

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
	public static final Parcelable.Creator<UntraceableRange> CREATOR = new Parcelable.Creator<UntraceableRange>() {
		@Override
		public UntraceableRange createFromParcel(Parcel in) {
			// Only 0..2 map to a constant; any other int throws ArrayIndexOutOfBoundsException.
			return values()[in.readInt()];
		}

		@Override
		public UntraceableRange[] newArray(int size) {
			return new UntraceableRange[size];
		}
	};
}
