/*
 * Inventory report type, EPC or EPCAndTID, sent across a Parcel as its ordinal. writeToParcel
 * writes ordinal() and CREATOR decodes it through values(). Constant order defines the encoding.
 */
package com.eltalia.rfid;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Data reported for each tag in an inventory round.
 */
public enum InventoryType implements Parcelable {
	/**
	 * Ordinals are 0 for EPC and 1 for EPCAndTID.
	 */
	EPC, EPCAndTID;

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
	public static final Parcelable.Creator<InventoryType> CREATOR = new Parcelable.Creator<InventoryType>() {
		@Override
		public InventoryType createFromParcel(Parcel in) {
			// An int outside 0..1 throws ArrayIndexOutOfBoundsException.
			return values()[in.readInt()];
		}

		@Override
		public InventoryType[] newArray(int size) {
			return new InventoryType[size];
		}
	};
}
