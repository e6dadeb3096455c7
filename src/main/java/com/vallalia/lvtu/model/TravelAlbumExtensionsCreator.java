/*
 * Rebuilds TravelAlbum.Extensions objects through their Parcel constructor; Extensions.CREATOR is
 * an instance of this class.
 */
package com.vallalia.lvtu.model;

import android.os.Parcel;
import android.os.Parcelable;

final class TravelAlbumExtensionsCreator implements Parcelable.Creator {
        @Override
        public TravelAlbum.Extensions createFromParcel(Parcel in) {
            return new TravelAlbum.Extensions(in);
        }

        @Override
        public TravelAlbum.Extensions[] newArray(int size) {
            return new TravelAlbum.Extensions[size];
        }
    }
