/*
 * Builds an achievement share request from the user id given to onSuccess. The city count,
 * experience count, share targets and that id go into the post, which is uploaded with the image
 * stream. The supplied callback gets the upload result, or fail() if onFailure runs.
 */
package com.vallalia.lvtu.protocol;

import com.vallalia.lvtu.common.FileNames;

import java.io.InputStream;
import java.util.List;
import java.util.UUID;

final class AchievementShareTask extends ObjectCallback<String> {
    final ObjectCallback callback;

    final int cityNum;

    final int expNum;

    final List<Integer> shareTargets;

    final InputStream stream;

    AchievementShareTask(ObjectCallback cb, int cn, int en, List<Integer> st, InputStream stream) {
        callback = cb;
        cityNum = cn;
        expNum = en;
        shareTargets = st;
        this.stream = stream;
    }

    @Override
    protected void onSuccess(String u) {
        ApiPost.AchievementSharePost p = new ApiPost.AchievementSharePost();
        p.setCityNum(cityNum);
        p.setExpNum(expNum);
        p.setShareTo(shareTargets);
        p.setUserId(u);

        // 32 hex characters from a random UUID plus .jpg give each upload a distinct file name.
        String n = UUID.randomUUID().toString().replace("-", "") + ".jpg";
        ApiRequests.uploadStreamWithResult(p, stream, FileNames.defaultFileName, n,
                ApiEndpoint.SHARE_ACHIEVEMENT, callback);
    }

    @Override
    protected void onFailure() {
        callback.fail();
    }
}
