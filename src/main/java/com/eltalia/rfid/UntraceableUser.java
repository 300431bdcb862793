/*
 * Says whether an untraceable tag shows or hides its User memory and carries the choice across a
 * Parcel as its ordinal. View is 0 and Hide is 1, so the constant order is the wire format.
 */
package com.eltalia.rfid;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Whether an untraceable tag hides its User memory.
 */
public enum UntraceableUser implements Parcelable {
	View, Hide;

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
	public static final Parcelable.Creator<UntraceableUser> CREATOR = new Parcelable.Creator<UntraceableUser>() {
		@Override
		public UntraceableUser createFromParcel(Parcel in) {
			// Only 0 or 1 map to a constant; any other int throws ArrayIndexOutOfBoundsException.
			return values()[in.readInt()];
		}

		@Override
		public UntraceableUser[] newArray(int size) {
			return new UntraceableUser[size];
		}
	};
}
