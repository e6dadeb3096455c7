/*
 * Rebuilds SystemContact objects through their Parcel constructor and allocates SystemContact
 * arrays of the requested size.
 */
package com.vallalia.lvtu.model;

import android.os.Parcel;
import android.os.Parcelable;

final class SystemContactCreator implements Parcelable.Creator {
        @Override
        public SystemContact createFromParcel(Parcel in) {
            return new SystemContact(in);
        }

        @Override
        public SystemContact[] newArray(int size) {
            return new SystemContact[size];
        }
    }
