package com.renrelor.core.resource.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The micro thumbnail (96 x 96) of a device image.
 */
public class LocalMicroResource extends LocalResource {

    public static final int SIZE = 96;

    /** Its own creator, so a parcel gives back the micro thumbnail and not the plain image. */
    public static final Parcelable.Creator<LocalMicroResource> CREATOR = new Creator();

    public LocalMicroResource(long id, Uri uri) {
        super(id, uri);
    }

    LocalMicroResource(Parcel in) {
        super(in);
    }

    @Override
    protected String getKey() {
        return super.getKey() + "#micro";
    }

    static class Creator implements Parcelable.Creator<LocalMicroResource> {

        public LocalMicroResource createFromParcel(Parcel in) {
            return new LocalMicroResource(in);
        }

        public LocalMicroResource[] newArray(int size) {
            return new LocalMicroResource[size];
        }
    }
}
