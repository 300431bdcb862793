/*
 * Carries a single int Channel across a Parcel. writeToParcel writes it, readFromParcel reads it
 * back, and CREATOR rebuilds instances through the Parcel constructor. No range check is made, so
 * any channel number passes through as written.
 */
package com.eltalia.rfid;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * This class contains the allowable Japan channel.
 */
public class JapanChannel implements Parcelable {

	/** Channel */
	public int Channel;

	/**
	 * Constructor
	 */
	public JapanChannel() {
	}

	/**
	 * Constructor
	 * 
	 * @param in
	 *            a record containing the data to be copied
	 */
	public JapanChannel(Parcel in) {
		// The constructor delegates to readFromParcel, so decoding is shared.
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
		dest.writeInt(Channel);
	}

	/**
	 * Reads data from the parcel, in the order writeToParcel wrote it
	 * 
	 * @param in
	 *            the input stream
	 */
	public void readFromParcel(Parcel in) {
		Channel = in.readInt();
	}

	/**
	 * This field is responsible for creating objects from a Parcel
	 */
	public static final Parcelable.Creator<JapanChannel> CREATOR = new Parcelable.Creator<JapanChannel>() {
		@Override
		public JapanChannel createFromParcel(Parcel in) {
			return new JapanChannel(in);
		}

		@Override
		public JapanChannel[] newArray(int size) {
			return new JapanChannel[size];
		}
	};
}
