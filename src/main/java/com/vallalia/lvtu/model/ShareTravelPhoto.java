/*
 * Extends the shared photo record with a nested Extensions object and parcels both. The Parcel
 * constructor restores the inherited share id, photo id, album id, caption, exif, path, thumbnail
 * path, file size and position through the superclass setters, and then extensions. It uses the
 * same order as writeToParcel. Extensions holds capture and update times, an address, its own
 * caption, x and y offsets and scales, a local resource and a weather object. It writes them in a
 * fixed order, and its constructor reads them back through its setters in that same order.
 */
package com.vallalia.lvtu.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallalia.lvtu.dao.SharePhoto;
import com.renrelor.core.resource.model.LocalResource;

public class ShareTravelPhoto extends SharePhoto implements Parcelable {

    public static int KIND_NONE = 0;
    public static int KIND_PRIMARY = 1;
    public static int KIND_SECONDARY = 2;
    public static int KIND_TERTIARY = 3;
    public static int KIND_LOCKED = 8;

    public static int KIND_HIDDEN = 9;
    public static int KIND_REMOVED = 10;

    /**
     * Assigned directly by the Parcel constructor. The outer class has no accessor for it, so it
     * is null in a new object.
     */
    ShareTravelPhoto.Extensions extensions;

    public ShareTravelPhoto() {
        super();
    }

    /**
     * Nine inherited values come first, then extensions last. This matches writeToParcel value for
     * value.
     */
    public ShareTravelPhoto(Parcel in) {
        setShareId(com.renrelor.core.d.ParcelHelper.d(in));
        setPhotoId(com.renrelor.core.d.ParcelHelper.d(in));
        setAlbumId(com.renrelor.core.d.ParcelHelper.d(in));
        setCaption(com.renrelor.core.d.ParcelHelper.e(in));
        setExif(com.renrelor.core.d.ParcelHelper.e(in));
        setPath(com.renrelor.core.d.ParcelHelper.e(in));
        setThumbPath(com.renrelor.core.d.ParcelHelper.e(in));
        setFileSize(com.renrelor.core.d.ParcelHelper.d(in));
        setPosition(com.renrelor.core.d.ParcelHelper.d(in));
        // Read last because writeToParcel writes it last.
        extensions = com.renrelor.core.d.ParcelHelper.a(in, ShareTravelPhoto.Extensions.class);
    }

    public static final Parcelable.Creator<ShareTravelPhoto> CREATOR = new ShareTravelPhotoCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        com.renrelor.core.d.ParcelHelper.a(dest, getShareId());
        com.renrelor.core.d.ParcelHelper.a(dest, getPhotoId());
        com.renrelor.core.d.ParcelHelper.a(dest, getAlbumId());
        com.renrelor.core.d.ParcelHelper.a(dest, getCaption());
        com.renrelor.core.d.ParcelHelper.a(dest, getExif());
        com.renrelor.core.d.ParcelHelper.a(dest, getPath());
        com.renrelor.core.d.ParcelHelper.a(dest, getThumbPath());
        com.renrelor.core.d.ParcelHelper.a(dest, getFileSize());
        com.renrelor.core.d.ParcelHelper.a(dest, getPosition());
        com.renrelor.core.d.ParcelHelper.a(dest, extensions);
    }

    public static class Extensions implements Parcelable {

            long capturedTime;

            String address;

            /**
             * A second caption, separate from the inherited one. The two are parceled at different
             * points and never synced.
             */
            String caption;

            float offsetX;

            float offsetY;

            float scaleX;

            float scaleY;

            long updatedTime;

            /**
             * The local resource and weather objects are parceled last, after the two timestamps.
             */
            LocalResource localResource;

            Weather weather;

            public Extensions() {
                super();
            }

            public Extensions(Parcel in) {
                // Every read goes through a setter that only assigns, in this order: capturedTime,
                // address, caption, offsetX, offsetY, scaleX, scaleY, updatedTime, localResource,
                // weather.
                setCapturedTime(com.renrelor.core.d.ParcelHelper.d(in).longValue());
                setAddress(com.renrelor.core.d.ParcelHelper.e(in));
                setCaption(com.renrelor.core.d.ParcelHelper.e(in));
                setOffsetX(com.renrelor.core.d.ParcelHelper.a(in).floatValue());
                setOffsetY(com.renrelor.core.d.ParcelHelper.a(in).floatValue());
                setScaleX(com.renrelor.core.d.ParcelHelper.a(in));
                setScaleY(com.renrelor.core.d.ParcelHelper.a(in));
                setUpdatedTime(com.renrelor.core.d.ParcelHelper.d(in).longValue());
                setLocalResource(com.renrelor.core.d.ParcelHelper.a(in, LocalResource.class));
                setWeather(com.renrelor.core.d.ParcelHelper.a(in, Weather.class));
            }

            public static final Parcelable.Creator<ShareTravelPhoto.Extensions> CREATOR = new ShareTravelPhotoExtensionsCreator();

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Primitives are boxed so that all ten values go through the helper, in the order
                // the constructor reads them.
                com.renrelor.core.d.ParcelHelper.a(dest, Long.valueOf(capturedTime));
                com.renrelor.core.d.ParcelHelper.a(dest, address);
                com.renrelor.core.d.ParcelHelper.a(dest, caption);
                com.renrelor.core.d.ParcelHelper.a(dest, Float.valueOf(offsetX));
                com.renrelor.core.d.ParcelHelper.a(dest, Float.valueOf(offsetY));
                com.renrelor.core.d.ParcelHelper.a(dest, Float.valueOf(scaleX));
                com.renrelor.core.d.ParcelHelper.a(dest, Float.valueOf(scaleY));
                com.renrelor.core.d.ParcelHelper.a(dest, Long.valueOf(updatedTime));
                com.renrelor.core.d.ParcelHelper.a(dest, localResource);
                com.renrelor.core.d.ParcelHelper.a(dest, weather);
            }

            /**
             * The setters assign without checks, so any float, including NaN or a negative scale,
             * is kept as given.
             */
            public void setOffsetX(float offsetX) {
                this.offsetX = offsetX;
            }

            public void setCapturedTime(long capturedTime) {
                this.capturedTime = capturedTime;
            }

            public void setWeather(Weather weather) {
                this.weather = weather;
            }

            public void setLocalResource(LocalResource localResource) {
                this.localResource = localResource;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setOffsetY(float offsetY) {
                this.offsetY = offsetY;
            }

            public void setUpdatedTime(long updatedTime) {
                this.updatedTime = updatedTime;
            }

            public void setCaption(String caption) {
                this.caption = caption;
            }

            public void setScaleX(float scaleX) {
                this.scaleX = scaleX;
            }

            public void setScaleY(float scaleY) {
                this.scaleY = scaleY;
            }
        }
}
