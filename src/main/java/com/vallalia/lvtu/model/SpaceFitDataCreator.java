/*
 * Rebuilds SpaceFitData objects through their Parcel constructor and allocates SpaceFitData arrays
 * of the requested size.
 */
package com.vallalia.lvtu.model;

import android.os.Parcel;
import android.os.Parcelable;

final class SpaceFitDataCreator implements Parcelable.Creator {
        @Override
        public SpaceFitData createFromParcel(Parcel in) {
            return new SpaceFitData(in);
        }

        @Override
        public SpaceFitData[] newArray(int size) {
            return new SpaceFitData[size];
        }
    }
