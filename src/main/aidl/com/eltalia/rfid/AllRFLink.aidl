package com.eltalia.rfid;

parcelable AllRFLink;
