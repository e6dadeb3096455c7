/*
 * After the share call succeeds, clears three flags on the album and stores a deep copy through
 * the travel DAO; a failure changes nothing.
 */
package com.vallalia.lvtu.service;

import com.vallalia.lvtu.model.TravelAlbum;
import com.vallalia.lvtu.protocol.ApiResult;
import com.vallalia.lvtu.protocol.ObjectCallback;

class TravelShareCallback extends ObjectCallback<ApiResult.ShareResult> {
    final TravelUploadService service;
    final TravelAlbum album;

    TravelShareCallback(TravelUploadService service, TravelAlbum album) {
        this.service = service;
        this.album = album;
    }

    @Override
    protected void onSuccess(ApiResult.ShareResult data) {
        album.setFlag(TravelAlbum.TYPE_NINE, false);
        album.setFlag(TravelAlbum.TYPE_ELEVEN, false);
        album.setFlag(TravelAlbum.TYPE_EIGHT, false);
        service.daoSession.getTravelDao().update(album.deepCopy());
    }

    /**
     * A failure keeps all three flags as they were.
     */
    @Override
    protected void onFailure() {

    }
}
