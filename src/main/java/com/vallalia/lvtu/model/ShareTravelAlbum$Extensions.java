package com.vallalia.lvtu.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The whole parcel is the member list. Each entry is laid out by Member's own writeToParcel.
 */
public class ShareTravelAlbum$Extensions implements Parcelable {

        List<ShareTravelAlbum$Extensions$Member> members;

        public ShareTravelAlbum$Extensions() {
            super();
        }

        public ShareTravelAlbum$Extensions(Parcel in) {
            members = com.renrelor.core.d.d.b(in, ShareTravelAlbum$Extensions$Member.class);
        }

        public static final Parcelable.Creator<ShareTravelAlbum$Extensions> CREATOR = new ShareTravelAlbumExtensionsCreator();

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            com.renrelor.core.d.d.a(dest, members);
        }


}
