/*
 * Lists the RFID module's work modes and carries one across a Parcel as its ordinal, read back by
 * indexing values(). Err comes first, so a written 0 always reads back as Err.
 */
package com.eltalia.rfid;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Work modes of the RFID module. Err is the value reported on failure.
 */
public enum WorkMode implements Parcelable {
	Err, Scan, Direct;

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
	public static final Parcelable.Creator<WorkMode> CREATOR = new Parcelable.Creator<WorkMode>() {
		@Override
		public WorkMode createFromParcel(Parcel in) {
			// Only 0..2 map to a constant; any other int throws ArrayIndexOutOfBoundsException.
			return values()[in.readInt()];
		}

		@Override
		public WorkMode[] newArray(int size) {
			return new WorkMode[size];
		}
	};
}
