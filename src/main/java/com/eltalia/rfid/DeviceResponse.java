/*
 * Tag operation outcome, OperationSuccess or OperationFail, sent across a Parcel as its ordinal.
 * writeToParcel writes ordinal() and CREATOR maps the int back through values(). The constant
 * order is the wire format.
 */
package com.eltalia.rfid;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Result of a tag operation on the RFID module.
 */
public enum DeviceResponse implements Parcelable {
	/**
	 * Ordinals are 0 for OperationSuccess and 1 for OperationFail.
	 */
	OperationSuccess, OperationFail;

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
	public static final Parcelable.Creator<DeviceResponse> CREATOR = new Parcelable.Creator<DeviceResponse>() {
		@Override
		public DeviceResponse createFromParcel(Parcel in) {
			// An int outside 0..1 throws ArrayIndexOutOfBoundsException.
			return values()[in.readInt()];
		}

		@Override
		public DeviceResponse[] newArray(int size) {
			return new DeviceResponse[size];
		}
	};
}
