/*
 * Power mode sent across a Parcel as its ordinal. writeToParcel writes ordinal() and CREATOR
 * decodes through values(). The constant order is the encoding.
 */
package com.eltalia.rfid;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Power modes of the RFID module. Err is the value reported on failure.
 */
public enum PowerMode implements Parcelable {
	/**
	 * Err has ordinal 0, so an int 0 read from a parcel decodes to Err; Normal is 1 and
	 * PowerSaving is 2.
	 */
	Err, Normal, PowerSaving;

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
	public static final Parcelable.Creator<PowerMode> CREATOR = new Parcelable.Creator<PowerMode>() {
		@Override
		public PowerMode createFromParcel(Parcel in) {
			// An int outside 0..2 throws ArrayIndexOutOfBoundsException.
			return values()[in.readInt()];
		}

		@Override
		public PowerMode[] newArray(int size) {
			return new PowerMode[size];
		}
	};
}
