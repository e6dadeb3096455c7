/*
 * Shares content to third parties. Text, the new-album flag, type, related id, share targets and
 * user id are set on a share post, which is uploaded with the image stream. The callback gets the
 * result or a failure.
 */
package com.vallalia.lvtu.protocol;

import com.vallalia.lvtu.common.FileNames;

import java.io.InputStream;
import java.util.List;
import java.util.UUID;

final class ThirdPartyShareTask extends ObjectCallback<String> {
    final ObjectCallback callback;

    final String content;

    final int isNewAlbum;

    final int type;

    final long relatedId;

    final InputStream stream;

    final List<Integer> shareTo;

    ThirdPartyShareTask(ObjectCallback cb, String c, int ina, int t, long ri,
            InputStream i, List<Integer> st) {
        callback = cb;
        content = c;
        isNewAlbum = ina;
        type = t;
        relatedId = ri;
        stream = i;
        shareTo = st;
    }

    @Override
    protected void onSuccess(String u) {
        ApiPost.SharePost p = new ApiPost.SharePost();
        p.setContent(content);
        p.setIsNewAlbum(isNewAlbum);
        p.setType(type);
        p.setRelatedId(relatedId);
        // The stream is set on the post and also passed to the upload call below.
        p.setStream(stream);
        p.setShareTo(shareTo);
        p.setUserId(u);

        // Random UUID hex plus .jpg gives each upload a distinct name.
        String n = UUID.randomUUID().toString().replace("-", "") + ".jpg";
        ApiRequests.uploadStreamWithResult(p, stream, FileNames.defaultFileName, n,
                ApiEndpoint.SHARE_THIRD, callback);
    }

    @Override
    protected void onFailure() {
        callback.fail();
    }
}
