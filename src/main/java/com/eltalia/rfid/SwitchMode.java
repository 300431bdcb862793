/*
 * Software trigger mode sent across a Parcel as its ordinal. writeToParcel writes ordinal() and
 * CREATOR maps the int back through values(). Declaration order defines the encoding.
 */
package com.eltalia.rfid;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Software trigger modes. Err is the value reported on failure.
 */
public enum SwitchMode implements Parcelable {
	/**
	 * Err has ordinal 0, so an int 0 from a parcel decodes to Err; Hold is 1 and Toggle is 2.
	 */
	Err, Hold, Toggle;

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
	public static final Parcelable.Creator<SwitchMode> CREATOR = new Parcelable.Creator<SwitchMode>() {
		@Override
		public SwitchMode createFromParcel(Parcel in) {
			// An int outside 0..2 throws ArrayIndexOutOfBoundsException.
			return values()[in.readInt()];
		}

		@Override
		public SwitchMode[] newArray(int size) {
			return new SwitchMode[size];
		}
	};
}
