/*
 * Rebuilds TravelPhoto.Extensions objects through their Parcel constructor; Extensions.CREATOR is
 * an instance of this class.
 */
package com.vallalia.lvtu.model;

import android.os.Parcel;
import android.os.Parcelable;

final class TravelPhotoExtensionsCreator implements Parcelable.Creator {
        @Override
        public TravelPhoto.Extensions createFromParcel(Parcel in) {
            return new TravelPhoto.Extensions(in);
        }

        @Override
        public TravelPhoto.Extensions[] newArray(int size) {
            return new TravelPhoto.Extensions[size];
        }
    }
