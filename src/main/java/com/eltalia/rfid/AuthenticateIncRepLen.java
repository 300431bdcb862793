/*
 * Two-valued option, Omit or Include, sent across a Parcel as its ordinal. writeToParcel writes
 * ordinal() and CREATOR maps the int back through values(). Both ends must use the same constant
 * order.
 */
package com.eltalia.rfid;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Whether an authentication reply includes its length.
 */
public enum AuthenticateIncRepLen implements Parcelable {
	/**
	 * Ordinals are 0 for Omit and 1 for Include; reordering the constants changes what each int
	 * means.
	 */
	Omit, Include;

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
	public static final Parcelable.Creator<AuthenticateIncRepLen> CREATOR = new Parcelable.Creator<AuthenticateIncRepLen>() {
		@Override
		public AuthenticateIncRepLen createFromParcel(Parcel in) {
			// An int outside 0..1 makes values() throw ArrayIndexOutOfBoundsException.
			return values()[in.readInt()];
		}

		@Override
		public AuthenticateIncRepLen[] newArray(int size) {
			return new AuthenticateIncRepLen[size];
		}
	};
}
