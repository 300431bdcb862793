/*
 * RF link profile sent across a Parcel as its ordinal. writeToParcel writes ordinal() and CREATOR
 * maps the int back through values(). Declaration order defines the encoding.
 */
package com.eltalia.rfid;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * RF link profiles. Err is the value reported on failure.
 */
public enum RFLink implements Parcelable {
	/**
	 * Err has ordinal 0, Profile0 has 1 and Profile1 has 2, so no profile's ordinal matches the
	 * digit in its name.
	 */
	Err, Profile0, Profile1;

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
	public static final Parcelable.Creator<RFLink> CREATOR = new Parcelable.Creator<RFLink>() {
		@Override
		public RFLink createFromParcel(Parcel in) {
			// An int outside 0..2 throws ArrayIndexOutOfBoundsException.
			return values()[in.readInt()];
		}

		@Override
		public RFLink[] newArray(int size) {
			return new RFLink[size];
		}
	};
}
