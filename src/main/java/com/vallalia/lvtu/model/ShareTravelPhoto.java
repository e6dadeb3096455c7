package com.vallalia.lvtu.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallalia.lvtu.dao.SharePhoto;

/**
 * A SharePhoto that can cross a Parcel, with extensions added.
 */
public class ShareTravelPhoto extends SharePhoto implements Parcelable {

    public static int KIND_NONE = 0;
    public static int KIND_PRIMARY = 1;
    public static int KIND_SECONDARY = 2;
    public static int KIND_TERTIARY = 3;
    public static int KIND_LOCKED = 8;

    public static int KIND_HIDDEN = 9;
    public static int KIND_REMOVED = 10;

    ShareTravelPhoto$Extensions extensions;

    public ShareTravelPhoto() {
        super();
    }

    /**
     * Order is shareId, photoId, albumId, caption, exif, path, thumbPath, fileSize, position,
     * extensions. writeToParcel must keep the same sequence.
     */
    public ShareTravelPhoto(Parcel in) {
        setShareId(com.renrelor.core.d.d.d(in));
        setPhotoId(com.renrelor.core.d.d.d(in));
        setAlbumId(com.renrelor.core.d.d.d(in));
        setCaption(com.renrelor.core.d.d.e(in));
        setExif(com.renrelor.core.d.d.e(in));
        setPath(com.renrelor.core.d.d.e(in));
        setThumbPath(com.renrelor.core.d.d.e(in));
        setFileSize(com.renrelor.core.d.d.d(in));
        setPosition(com.renrelor.core.d.d.d(in));
        extensions = com.renrelor.core.d.d.a(in, ShareTravelPhoto$Extensions.class);
    }

    public static final Parcelable.Creator<ShareTravelPhoto> CREATOR = new ShareTravelPhotoCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Values come from the SharePhoto getters, so each slot's type must match what the
        // constructor reads.
        com.renrelor.core.d.d.a(dest, getShareId());
        com.renrelor.core.d.d.a(dest, getPhotoId());
        com.renrelor.core.d.d.a(dest, getAlbumId());
        com.renrelor.core.d.d.a(dest, getCaption());
        com.renrelor.core.d.d.a(dest, getExif());
        com.renrelor.core.d.d.a(dest, getPath());
        com.renrelor.core.d.d.a(dest, getThumbPath());
        com.renrelor.core.d.d.a(dest, getFileSize());
        com.renrelor.core.d.d.a(dest, getPosition());
        com.renrelor.core.d.d.a(dest, extensions);
    }

}
