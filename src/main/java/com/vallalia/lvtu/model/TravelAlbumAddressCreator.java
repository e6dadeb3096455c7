/*
 * Rebuilds TravelAlbum.Address objects through their Parcel constructor; Address.CREATOR is an
 * instance of this class.
 */
package com.vallalia.lvtu.model;

import android.os.Parcel;
import android.os.Parcelable;

final class TravelAlbumAddressCreator implements Parcelable.Creator {
        @Override
        public TravelAlbum.Address createFromParcel(Parcel in) {
            return new TravelAlbum.Address(in);
        }

        @Override
        public TravelAlbum.Address[] newArray(int size) {
            return new TravelAlbum.Address[size];
        }
    }
