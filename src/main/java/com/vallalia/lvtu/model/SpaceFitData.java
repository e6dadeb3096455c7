/*
 * Wraps a list of PicItem entries, each a timestamp and a url, and parcels the whole list as one
 * value.
 */
package com.vallalia.lvtu.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SpaceFitData implements Parcelable {

    /**
     * Starts as an empty list, so a new instance has no null list. The Parcel constructor replaces
     * it with the list it reads.
     */
    List<SpaceFitData.PicItem> items = new ArrayList<SpaceFitData.PicItem>();

    public SpaceFitData() {
        super();
    }

    public SpaceFitData(Parcel in) {
        items = com.renrelor.core.d.ParcelHelper.b(in, SpaceFitData.PicItem.class);
    }

    public static final Parcelable.Creator<SpaceFitData> CREATOR = new SpaceFitDataCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        com.renrelor.core.d.ParcelHelper.a(dest, items);
    }

    public static class PicItem implements Parcelable {

            public PicItem() {
                super();
            }

            /**
             * Raw long timestamp first, then the url through ParcelHelper. writeToParcel keeps the same order.
             */
            public PicItem(Parcel in) {
                timestamp = in.readLong();
                url = com.renrelor.core.d.ParcelHelper.e(in);
            }

            public static final Parcelable.Creator<SpaceFitData.PicItem> CREATOR = new SpaceFitDataPicItemCreator();

            /**
             * Declared after the constructors. Source order does not matter, because the parcel
             * follows the read and write statements.
             */
            long timestamp;

            String url; 

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Raw writeLong, so the constructor must read with readLong before the url.
                dest.writeLong(timestamp);
                com.renrelor.core.d.ParcelHelper.a(dest, url);
            }

        }
}
