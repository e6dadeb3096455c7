/*
 * Rebuilds SpaceFitData.PicItem objects through their Parcel constructor and allocates PicItem
 * arrays of the requested size.
 */
package com.vallalia.lvtu.model;

import android.os.Parcel;
import android.os.Parcelable;

final class SpaceFitDataPicItemCreator implements Parcelable.Creator {
        @Override
        public SpaceFitData.PicItem createFromParcel(Parcel in) {
            return new SpaceFitData.PicItem(in);
        }

        @Override
        public SpaceFitData.PicItem[] newArray(int size) {
            return new SpaceFitData.PicItem[size];
        }
    }
