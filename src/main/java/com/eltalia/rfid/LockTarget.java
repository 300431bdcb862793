/*
 * Lockable tag areas sent across a Parcel as their ordinals. writeToParcel writes ordinal() and
 * CREATOR maps the int back through values(). The constant order is the encoding.
 */
package com.eltalia.rfid;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parts of an RFID tag that can be locked.
 */
public enum LockTarget implements Parcelable {
	/**
	 * Ordinals run from 0 for KillPassword through 4 for User.
	 */
	KillPassword, AccessPassword, EPC, TID, User;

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
	public static final Parcelable.Creator<LockTarget> CREATOR = new Parcelable.Creator<LockTarget>() {
		@Override
		public LockTarget createFromParcel(Parcel in) {
			// An int outside 0..4 throws ArrayIndexOutOfBoundsException.
			return values()[in.readInt()];
		}

		@Override
		public LockTarget[] newArray(int size) {
			return new LockTarget[size];
		}
	};
}
