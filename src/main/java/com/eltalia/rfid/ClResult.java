/*
 * Plain result enum; it is not Parcelable.
 */
package com.eltalia.rfid;

/**
 * Results of the RFID service calls. An int result is the ordinal of one of these, so S_OK is 0.
 */
public enum ClResult {
	/**
	 * Reordering these constants would change the int codes they stand for.
	 */
	S_OK, S_ERR
}
