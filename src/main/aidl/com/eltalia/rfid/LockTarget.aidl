package com.eltalia.rfid;

parcelable LockTarget;
