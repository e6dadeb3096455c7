/*
 * Rebuilds UploadMission objects through their Parcel constructor; UploadMission.CREATOR is an
 * instance of this class.
 */
package com.vallalia.lvtu.model;

import android.os.Parcel;
import android.os.Parcelable;

final class UploadMissionCreator implements Parcelable.Creator {
        @Override
        public UploadMission createFromParcel(Parcel in) {
            return new UploadMission(in);
        }

        @Override
        public UploadMission[] newArray(int size) {
            return new UploadMission[size];
        }
    }
