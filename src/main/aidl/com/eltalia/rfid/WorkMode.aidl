package com.eltalia.rfid;

parcelable WorkMode;
