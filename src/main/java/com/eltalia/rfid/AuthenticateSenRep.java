/*
 * Two-valued option, Store or Send, sent across a Parcel as its ordinal. writeToParcel writes
 * ordinal() and CREATOR decodes the int through values(). The declaration order is part of the
 * format.
 */
package com.eltalia.rfid;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Whether a tag stores or sends its authentication reply.
 */
public enum AuthenticateSenRep implements Parcelable {
	/**
	 * Ordinals are 0 for Store and 1 for Send.
	 */
	Store, Send;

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
	public static final Parcelable.Creator<AuthenticateSenRep> CREATOR = new Parcelable.Creator<AuthenticateSenRep>() {
		@Override
		public AuthenticateSenRep createFromParcel(Parcel in) {
			// Any int other than 0 or 1 throws ArrayIndexOutOfBoundsException.
			return values()[in.readInt()];
		}

		@Override
		public AuthenticateSenRep[] newArray(int size) {
			return new AuthenticateSenRep[size];
		}
	};
}
