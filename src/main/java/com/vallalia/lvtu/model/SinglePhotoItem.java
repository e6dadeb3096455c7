/*
 * Carries a photo file path with a longitude and latitude, and parcels them as the path followed
 * by two raw doubles.
 */
package com.vallalia.lvtu.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SinglePhotoItem implements Parcelable{
    private String photoPath;
    private double longitude;
    private double latitude;

    public SinglePhotoItem() { }

    /**
     * The path goes through ParcelHelper, while the two doubles use Parcel directly. Longitude comes before
     * latitude on both sides.
     */
    public SinglePhotoItem(Parcel in){
        photoPath = com.renrelor.core.d.ParcelHelper.e(in);
        longitude = in.readDouble();
        latitude = in.readDouble();
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both coordinates are doubles, so swapping these two writes without also swapping the
        // reads would silently exchange longitude and latitude.
        com.renrelor.core.d.ParcelHelper.a(dest, photoPath);
        dest.writeDouble(longitude);
        dest.writeDouble(latitude);
    }

    public static final Parcelable.Creator<SinglePhotoItem> CREATOR = new SinglePhotoItemCreator();
}
