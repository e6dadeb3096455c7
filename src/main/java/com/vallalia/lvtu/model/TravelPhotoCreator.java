/*
 * Rebuilds TravelPhoto objects through their Parcel constructor; TravelPhoto.CREATOR is an
 * instance of this class.
 */
package com.vallalia.lvtu.model;

import android.os.Parcel;
import android.os.Parcelable;

final class TravelPhotoCreator implements Parcelable.Creator {
        @Override
        public TravelPhoto createFromParcel(Parcel in) {
            return new TravelPhoto(in);
        }

        @Override
        public TravelPhoto[] newArray(int size) {
            return new TravelPhoto[size];
        }
    }
