/*
 * Holds per-photo extras, a Weather value and a favorite flag, and can be both parcelled and
 * Java-serialized.
 */
package com.vallalia.lvtu.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.renrelor.core.d.ParcelHelper;

import java.io.Serializable;

public class PhotoExtensions implements Parcelable, Serializable{
    Weather weather;
    boolean favorite;

    public PhotoExtensions() {}

    /**
     * Reads weather and then favorite, the order writeToParcel writes them. favorite travels as 1
     * or 0, and only 1 reads back as true.
     */
    public PhotoExtensions(Parcel parcel) {
        this.weather = ParcelHelper.a(parcel, Weather.class);
        this.favorite = 1 == parcel.readInt();
    }

    public Weather getWeather() {
        return weather;
    }

    public void setWeather(Weather weather) {
        this.weather = weather;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelHelper.a(dest, this.weather);
        dest.writeInt(favorite ? 1 : 0);
    }

    public static final Parcelable.Creator<PhotoExtensions> CREATOR = new PhotoExtensionsCreator();
}
