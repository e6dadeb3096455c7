/*
 * Updates an album's destinations in one post. The album id, name, open type and the lists of
 * destination ids to add and to delete are sent with the received user id, and the callback gets
 * the result or a failure.
 */
package com.vallalia.lvtu.protocol;

import java.util.List;

final class DestinationModifyTask extends ObjectCallback<String> {
    final ObjectCallback callback;
    final long albumId;
    final String albumName;
    final int openType;
    final List<Long> addDestIds;
    final List<Long> deleteDestIds;

    DestinationModifyTask(ObjectCallback c, long ai, String an, int ot,
                          List<Long> adi, List<Long> ddi) {
        callback = c;
        albumId = ai;
        albumName = an;
        openType = ot;
        addDestIds = adi;
        deleteDestIds = ddi;
    }

    @Override
    protected void onSuccess(String u) {
        ApiPost.DestinationModifyPost p = new ApiPost.DestinationModifyPost();
        p.setUserId(u);

        p.setAlbumId(albumId);
        p.setAlbumName(albumName);
        p.setOpenType(openType);
        // Both id lists are passed as given, so a single post can add and delete destinations at
        // once.
        p.setAddDestIdList(addDestIds);
        p.setDeleteDestIdList(deleteDestIds);

        ApiRequests.postRequestWithResult(p, ApiEndpoint.MODIFY_DESTINATION, callback);
    }

    @Override
    protected void onFailure() {
        callback.fail();
    }
}
