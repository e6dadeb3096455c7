/*
 * Lets the Android Parcelable machinery rebuild PhotoDaoUtil.PhotoDaoInfo objects:
 * createFromParcel hands the Parcel to the PhotoDaoInfo constructor and newArray allocates a typed
 * array of the requested size.
 */
package com.vallalia.lvtu.dao.utils;

import android.os.Parcel;
import android.os.Parcelable;

final class PhotoDaoInfoCreator implements Parcelable.Creator {
    PhotoDaoInfoCreator() {
    }

    public PhotoDaoUtil.PhotoDaoInfo fromParcel(Parcel in) {
        return new PhotoDaoUtil.PhotoDaoInfo(in);
    }

    public PhotoDaoUtil.PhotoDaoInfo[] arrayOf(int size) {
        return new PhotoDaoUtil.PhotoDaoInfo[size];
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return fromParcel(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return arrayOf(i);
    }
}
