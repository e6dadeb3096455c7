/*
 * Adds a caption, a position and a nested member list to the inherited share record, and moves all
 * of it across a Parcel. The Parcel constructor restores inherited values through the superclass
 * setters and its own values through setCaption, setPosition and setExtensions. It follows the
 * order writeToParcel uses: share id, title, user id, album id, update time, caption, position,
 * extensions. Extensions wraps a list of Member entries, each with an id, nickname, avatar url and
 * role. Each of the three levels parcels itself the same way, so every read order must stay in
 * step with its write.
 */
package com.vallalia.lvtu.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallalia.lvtu.dao.Share;
import java.util.List;

public class ShareTravelAlbum extends Share implements Parcelable {

    public static int TYPE_NONE = 0;
    public static int TYPE_PUBLIC = 1;
    public static int TYPE_PRIVATE = 2;
    public static int TYPE_FRIENDS = 3;
    public static int TYPE_LINK = 4;
    public static int TYPE_LOCKED = 8;

    public static int TYPE_ARCHIVED = 9;
    public static int TYPE_DRAFT = 10;
    public static int TYPE_DELETED = 11;

    private String caption;
    private int position;

    /**
     * Package-private with no getter, and null until it is set or read from a Parcel.
     */
    ShareTravelAlbum.Extensions extensions;

    public ShareTravelAlbum() {
        super();
    }

    /**
     * Inherited fields go first, then this class's own, then extensions. Reordering either side
     * alone would shift every later value.
     */
    public ShareTravelAlbum(Parcel in) {
        setShareId(com.renrelor.core.d.ParcelHelper.d(in));
        setTitle(com.renrelor.core.d.ParcelHelper.e(in));
        setUserId(com.renrelor.core.d.ParcelHelper.d(in));
        setAlbumId(com.renrelor.core.d.ParcelHelper.d(in));
        setUpdatedAt(com.renrelor.core.d.ParcelHelper.d(in));
        setCaption(com.renrelor.core.d.ParcelHelper.e(in));
        // Position is a plain int here but is written boxed as an Integer, so both sides go
        // through the same integer form.
        setPosition(com.renrelor.core.d.ParcelHelper.c(in).intValue());
        setExtensions(com.renrelor.core.d.ParcelHelper.a(in, ShareTravelAlbum.Extensions.class));
    }

    public static final Parcelable.Creator<ShareTravelAlbum> CREATOR = new ShareTravelAlbumCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The getters feed values in the same order that the Parcel constructor reads them.
        com.renrelor.core.d.ParcelHelper.a(dest, getShareId());
        com.renrelor.core.d.ParcelHelper.a(dest, getTitle());
        com.renrelor.core.d.ParcelHelper.a(dest, getUserId());
        com.renrelor.core.d.ParcelHelper.a(dest, getAlbumId());
        com.renrelor.core.d.ParcelHelper.a(dest, getUpdatedAt());
        com.renrelor.core.d.ParcelHelper.a(dest, getCaption());
        com.renrelor.core.d.ParcelHelper.a(dest, Integer.valueOf(getPosition()));
        com.renrelor.core.d.ParcelHelper.a(dest, extensions);
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setExtensions(ShareTravelAlbum.Extensions extensions) {
        this.extensions = extensions;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getCaption() {
        return caption;
    }

    public static class Extensions implements Parcelable {

            /**
             * Null in a new Extensions, because nothing initializes it. Only the Parcel
             * constructor fills it.
             */
            List<ShareTravelAlbum.Extensions.Member> members;

            public Extensions() {
                super();
            }

            public Extensions(Parcel in) {
                members = com.renrelor.core.d.ParcelHelper.b(in, ShareTravelAlbum.Extensions.Member.class);
            }

            public static final Parcelable.Creator<ShareTravelAlbum.Extensions> CREATOR = new ShareTravelAlbumExtensionsCreator();

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                com.renrelor.core.d.ParcelHelper.a(dest, members);
            }

        /**
         * One member of a shared album. Its four fields are package-private and have no accessors
         * in this class.
         */
        public static class Member implements Parcelable {

                    long memberId;

                    String nickname;

                    String avatarUrl;

                    String role;

                    public Member() {
                        super();
                    }

                    /**
                     * Reads id, nickname, avatar url and role in the order writeToParcel writes
                     * them.
                     */
                    public Member(Parcel in) {
                        memberId = com.renrelor.core.d.ParcelHelper.d(in);
                        nickname = com.renrelor.core.d.ParcelHelper.e(in);
                        avatarUrl = com.renrelor.core.d.ParcelHelper.e(in);
                        role = com.renrelor.core.d.ParcelHelper.e(in);
                    }

                    public static final Parcelable.Creator<ShareTravelAlbum.Extensions.Member> CREATOR = new ShareTravelAlbumMemberCreator();

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        // The primitive id is boxed so that it can go through the same helper as
                        // the strings.
                        com.renrelor.core.d.ParcelHelper.a(dest, Long.valueOf(memberId));
                        com.renrelor.core.d.ParcelHelper.a(dest, nickname);
                        com.renrelor.core.d.ParcelHelper.a(dest, avatarUrl);
                        com.renrelor.core.d.ParcelHelper.a(dest, role);
                    }

                }
    }
}
