/*
 * Defines photo flag constants and a Parcelable record of a photo's coordinates, capture timestamp
 * and weather. PhotoDaoInfo's writeToParcel and its Parcel constructor handle the four fields in
 * the same order, so any change to one must be mirrored in the other.
 */
package com.vallalia.lvtu.dao.utils;

import android.os.Parcel;
import android.os.Parcelable;
import com.vallalia.lvtu.model.Weather;
import com.renrelor.core.d.ParcelHelper;
public class PhotoDaoUtil {

    /**
     * Each flag is a distinct power of two, so OR-ing a set gives a unique mask, e.g. FLAG_2 |
     * FLAG_8 = 10; NONE is the empty mask.
     */
    public static final Long NONE = 0L;
    public static final Long FLAG_2 = 2L;
    public static final Long FLAG_4 = 4L;
    public static final Long FLAG_8 = 8L;
    public static final Long FLAG_16 = 16L;
    public static final Long FLAG_32 = 32L;
    public static final Long FLAG_64 = 64L;
    public static final Long FLAG_128 = 128L;
    /** Set on a photo whose compressed copy could not be written; such photos are not fitted again. */
    public static final Long FLAG_COMPRESS_FAILED = FLAG_128;

    public static class PhotoDaoInfo implements Parcelable {

            public static final Creator<PhotoDaoInfo> CREATOR = new PhotoDaoInfoCreator();

            /**
             * NaN marks coordinates not yet set; test with isNaN, since NaN never equals itself.
             */
            private Float latitude = Float.NaN;
            private Float longitude = Float.NaN;
            private Long timestamp = 0L;
            private Weather weather = null;

            public PhotoDaoInfo() { 

            }

            /**
             * Parcel reads are sequential, so this order must match writeToParcel exactly.
             */
            PhotoDaoInfo(Parcel in) {
                latitude = ParcelHelper.a(in);
                longitude = ParcelHelper.a(in);
                timestamp = ParcelHelper.d(in);
                weather = ParcelHelper.a(in, Weather.class);
            }

            public Float getLatitude() {
                return latitude;
            }

            public void setTimestamp(long timestamp) {
                this.timestamp = timestamp;
            }

            /**
             * Index 0 is latitude and index 1 is longitude; an array shorter than two throws
             * ArrayIndexOutOfBoundsException.
             */
            public void setCoordinates(float[] coordinates) {
                final int latitudeIndx = 0;
                final int longitudeIndx = 1;
                latitude = coordinates[latitudeIndx];
                longitude = coordinates[longitudeIndx];
            }

            public Float getLongitude() {
                return longitude;
            }

            public Weather getWeather() {
                return weather;
            }

            @Override
            public int describeContents() {
                // Zero declares no special contents such as file descriptors.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                ParcelHelper.a(dest, latitude);
                ParcelHelper.a(dest, longitude);
                ParcelHelper.a(dest, timestamp);
                ParcelHelper.a(dest, weather);
            }
        }
}
