/*
 * Keeps a device image's media store id with its uri and lets it travel in a Parcel. writeToParcel
 * writes the id and then the uri, and the Parcel constructor, reached through CREATOR, reads them
 * back in that same order.
 */
package com.renrelor.core.resource.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * An image of the device: its media store id and its uri.
 */
public class LocalResource extends Resource implements Parcelable {

    public static final Parcelable.Creator<LocalResource> CREATOR = new Creator();

    private final long id;

    public LocalResource(long id, Uri uri) {
        super(uri);
        this.id = id;
    }

    /**
     * Reads the long before the uri, the order writeToParcel writes them in. Changing one side
     * without the other would misread the parcel.
     */
    LocalResource(Parcel in) {
        this(in.readLong(), (Uri) in.readParcelable(Uri.class.getClassLoader()));
    }

    public long a() {
        return id;
    }

    public long getId() {
        return id;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(id);
        out.writeParcelable(uri, flags);
    }

    static class Creator implements Parcelable.Creator<LocalResource> {

        public LocalResource createFromParcel(Parcel in) {
            return new LocalResource(in);
        }

        public LocalResource[] newArray(int size) {
            return new LocalResource[size];
        }
    }
}
