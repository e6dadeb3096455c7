package com.vallalia.lvtu.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.renrelor.core.resource.model.LocalResource;

/**
 * Per-photo extras: capture and update times, address, caption, offset and scale, a local resource
 * and weather.
 */
public class ShareTravelPhoto$Extensions implements Parcelable {

        long capturedTime;

        String address;

        String caption;

        float offsetX;

        float offsetY;

        float scaleX;

        float scaleY;

        long updatedTime;

        LocalResource localResource;

        Weather weather;

        public ShareTravelPhoto$Extensions() {
            super();
        }

        /**
         * Ten slots in fixed order, the same as writeToParcel: capturedTime, address, caption,
         * offsetX, offsetY, scaleX, scaleY, updatedTime, localResource, weather. A new field has
         * to go at the same position on both sides.
         */
        public ShareTravelPhoto$Extensions(Parcel in) {
            // Primitives are boxed when written and unboxed here on read.
            setCapturedTime(com.renrelor.core.d.d.d(in).longValue());
            setAddress(com.renrelor.core.d.d.e(in));
            setCaption(com.renrelor.core.d.d.e(in));
            setOffsetX(com.renrelor.core.d.d.a(in).floatValue());
            setOffsetY(com.renrelor.core.d.d.a(in).floatValue());
            setScaleX(com.renrelor.core.d.d.a(in));
            setScaleY(com.renrelor.core.d.d.a(in));
            setUpdatedTime(com.renrelor.core.d.d.d(in).longValue());
            setLocalResource(com.renrelor.core.d.d.a(in, LocalResource.class));
            setWeather(com.renrelor.core.d.d.a(in, Weather.class));
        }

        public static final Parcelable.Creator<ShareTravelPhoto$Extensions> CREATOR = new ShareTravelPhotoExtensionsCreator();

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            com.renrelor.core.d.d.a(dest, Long.valueOf(capturedTime));
            com.renrelor.core.d.d.a(dest, address);
            com.renrelor.core.d.d.a(dest, caption);
            com.renrelor.core.d.d.a(dest, Float.valueOf(offsetX));
            com.renrelor.core.d.d.a(dest, Float.valueOf(offsetY));
            com.renrelor.core.d.d.a(dest, Float.valueOf(scaleX));
            com.renrelor.core.d.d.a(dest, Float.valueOf(scaleY));
            com.renrelor.core.d.d.a(dest, Long.valueOf(updatedTime));
            com.renrelor.core.d.d.a(dest, localResource);
            com.renrelor.core.d.d.a(dest, weather);
        }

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
