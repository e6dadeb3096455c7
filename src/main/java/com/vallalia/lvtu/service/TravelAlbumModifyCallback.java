/*
 * After the album modify call succeeds, moves the album's related destinations into its
 * destinations and clears the related list. It then stores a deep copy through the travel DAO; a
 * failure changes nothing.
 */
package com.vallalia.lvtu.service;

import com.vallalia.lvtu.model.TravelAlbum;
import com.vallalia.lvtu.protocol.ApiResult;
import com.vallalia.lvtu.protocol.ObjectCallback;

import java.util.List;

class TravelAlbumModifyCallback extends ObjectCallback<ApiResult.AlbumModifyResult> {
    final TravelUploadService service;
    final TravelAlbum album;

    TravelAlbumModifyCallback(TravelUploadService service, TravelAlbum album) {
        this.service = service;
        this.album = album;
    }

    @Override
    protected void onSuccess(ApiResult.AlbumModifyResult data) {
        album.getExtensions().setDestinations(album.getExtensions().getRelatedDestinations());
        album.getExtensions().setRelatedDestinations((List) null);
        service.daoSession.getTravelDao().update(album.deepCopy());
    }

    /**
     * A failure leaves both the album and its stored row untouched.
     */
    @Override
    protected void onFailure() {

    }
}
