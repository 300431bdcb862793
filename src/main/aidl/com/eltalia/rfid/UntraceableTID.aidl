package com.eltalia.rfid;

parcelable UntraceableTID;
