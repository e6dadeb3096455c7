/*
 * Rebuilds TravelAlbum objects through their Parcel constructor; TravelAlbum.CREATOR is an
 * instance of this class.
 */
package com.vallalia.lvtu.model;

import android.os.Parcel;
import android.os.Parcelable;

final class TravelAlbumCreator implements Parcelable.Creator {
        @Override
        public TravelAlbum createFromParcel(Parcel in) {
            return new TravelAlbum(in);
        }

        @Override
        public TravelAlbum[] newArray(int size) {
            return new TravelAlbum[size];
        }
    }
