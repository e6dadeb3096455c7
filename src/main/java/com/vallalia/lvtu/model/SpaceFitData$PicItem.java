package com.vallalia.lvtu.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SpaceFitData$PicItem implements Parcelable {

        public SpaceFitData$PicItem() {
            super();
        }

        /**
         * Raw long timestamp first, then the url through d.d. writeToParcel keeps the same order.
         */
        public SpaceFitData$PicItem(Parcel in) {
            timestamp = in.readLong();
            url = com.renrelor.core.d.d.e(in);
        }

        public static final Parcelable.Creator<SpaceFitData$PicItem> CREATOR = new SpaceFitDataPicItemCreator();

        long timestamp;

        String url; 

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(timestamp);
            com.renrelor.core.d.d.a(dest, url);
        }

    }
