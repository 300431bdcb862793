/*
 * Carries two boolean notification flags across a Parcel, each encoded as an int. writeToParcel
 * writes Beep and then Vibrate as 1 or 0, and readFromParcel reads them in the same order. CREATOR
 * constructs instances through the Parcel constructor. Reversing the order on one side only would
 * swap the two flags.
 */
package com.eltalia.rfid;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * This class contains the tag notification settings.
 */
public class NotificationParams implements Parcelable {

	/** Beep on a tag */
	public boolean Beep;

	/** Vibrate on a tag */
	public boolean Vibrate;

	/**
	 * Constructor
	 */
	public NotificationParams() {
	}

	/**
	 * Constructor
	 * 
	 * @param in
	 *            a record containing the data to be copied
	 */
	public NotificationParams(Parcel in) {
		// The constructor delegates to readFromParcel, so decoding is in one place.
		readFromParcel(in);
	}

	/**
	 * Describes the specific object type
	 */
	@Override
	public int describeContents() {
		// Zero means no special contents are written.
		return 0;
	}

	/**
	 * Copies data to the output stream
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// true is written as 1 and false as 0.
		dest.writeInt(Beep ? 1 : 0);
		dest.writeInt(Vibrate ? 1 : 0);
	}

	/**
	 * Reads data from the parcel, in the order writeToParcel wrote it
	 * 
	 * @param in
	 *            the input stream
	 */
	public void readFromParcel(Parcel in) {
		// Any non-zero int decodes as true, so a written 2 also reads back as true.
		Beep = in.readInt() != 0;
		Vibrate = in.readInt() != 0;
	}

	/**
	 * This field is responsible for creating objects from a Parcel
	 */
	public static final Parcelable.Creator<NotificationParams> CREATOR = new Parcelable.Creator<NotificationParams>() {
		@Override
		public NotificationParams createFromParcel(Parcel in) {
			return new NotificationParams(in);
		}

		@Override
		public NotificationParams[] newArray(int size) {
			return new NotificationParams[size];
		}
	};
}
