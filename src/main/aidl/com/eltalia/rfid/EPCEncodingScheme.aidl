package com.eltalia.rfid;

parcelable EPCEncodingScheme;
