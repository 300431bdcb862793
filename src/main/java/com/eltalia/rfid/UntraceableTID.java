/*
 * Lists how much of its TID an untraceable tag hides and carries one across a Parcel as a single
 * int, its ordinal. The order of the constants is therefore the wire format both sides share.
 */
package com.eltalia.rfid;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * How much of the TID an untraceable tag hides.
 */
public enum UntraceableTID implements Parcelable {
	HideNone, HideSome, HideAll;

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
	public static final Parcelable.Creator<UntraceableTID> CREATOR = new Parcelable.Creator<UntraceableTID>() {
		@Override
		public UntraceableTID createFromParcel(Parcel in) {
			// Only 0..2 map to a constant; any other int throws ArrayIndexOutOfBoundsException.
			return values()[in.readInt()];
		}

		@Override
		public UntraceableTID[] newArray(int size) {
			return new UntraceableTID[size];
		}
	};
}
