package com.eltalia.rfid;

parcelable JapanChannel;
