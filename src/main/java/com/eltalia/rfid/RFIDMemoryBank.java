/*
 * Tag memory bank sent across a Parcel as its ordinal. writeToParcel writes ordinal() and CREATOR
 * maps the int back through values(). Constant order is the encoding.
 */
package com.eltalia.rfid;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Memory banks of an RFID tag.
 */
public enum RFIDMemoryBank implements Parcelable {
	/**
	 * Ordinals are 0 for Reserved, 1 for EPC, 2 for TID and 3 for User.
	 */
	Reserved, EPC, TID, User;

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
	public static final Parcelable.Creator<RFIDMemoryBank> CREATOR = new Parcelable.Creator<RFIDMemoryBank>() {
		@Override
		public RFIDMemoryBank createFromParcel(Parcel in) {
			// An int outside 0..3 throws ArrayIndexOutOfBoundsException.
			return values()[in.readInt()];
		}

		@Override
		public RFIDMemoryBank[] newArray(int size) {
			return new RFIDMemoryBank[size];
		}
	};
}
