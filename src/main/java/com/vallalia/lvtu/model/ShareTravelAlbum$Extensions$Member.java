package com.vallalia.lvtu.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One member of an album's extensions list.
 */
public class ShareTravelAlbum$Extensions$Member implements Parcelable {

            long memberId;

            String nickname;

            String avatarUrl;

            String role;

            public ShareTravelAlbum$Extensions$Member() {
                super();
            }

            /**
             * Order is memberId, nickname, avatarUrl, role, matching writeToParcel. Both sides
             * must change together.
             */
            public ShareTravelAlbum$Extensions$Member(Parcel in) {
                memberId = com.renrelor.core.d.d.c(in).intValue();
                nickname = com.renrelor.core.d.d.e(in);
                avatarUrl = com.renrelor.core.d.d.e(in);
                role = com.renrelor.core.d.d.e(in);
            }

            public static final Parcelable.Creator<ShareTravelAlbum$Extensions$Member> CREATOR = new ShareTravelAlbumMemberCreator();

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                com.renrelor.core.d.d.a(dest, Long.valueOf(memberId));
                com.renrelor.core.d.d.a(dest, nickname);
                com.renrelor.core.d.d.a(dest, avatarUrl);
                com.renrelor.core.d.d.a(dest, role);
            }

        }
