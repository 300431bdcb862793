/*
 * Carries a single int Temperature across a Parcel. writeToParcel writes it, readFromParcel reads
 * it back, and CREATOR builds instances through the Parcel constructor. The value is stored and
 * sent as a plain int with no scaling or unit conversion, so negative readings pass through
 * unchanged.
 */
package com.eltalia.rfid;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * This class contains the temperature of the RFID module.
 */
public class ModuleTemperature implements Parcelable {

	/** Temperature */
	public int Temperature;

	/**
	 * Constructor
	 */
	public ModuleTemperature() {
	}

	/**
	 * Constructor
	 * 
	 * @param in
	 *            a record containing the data to be copied
	 */
	public ModuleTemperature(Parcel in) {
		// The constructor delegates to readFromParcel, so the constructor and the method share one
		// decode.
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
		dest.writeInt(Temperature);
	}

	/**
	 * Reads data from the parcel, in the order writeToParcel wrote it
	 * 
	 * @param in
	 *            the input stream
	 */
	public void readFromParcel(Parcel in) {
		Temperature = in.readInt();
	}

	/**
	 * This field is responsible for creating objects from a Parcel
	 */
	public static final Parcelable.Creator<ModuleTemperature> CREATOR = new Parcelable.Creator<ModuleTemperature>() {
		@Override
		public ModuleTemperature createFromParcel(Parcel in) {
			return new ModuleTemperature(in);
		}

		@Override
		public ModuleTemperature[] newArray(int size) {
			return new ModuleTemperature[size];
		}
	};
}
