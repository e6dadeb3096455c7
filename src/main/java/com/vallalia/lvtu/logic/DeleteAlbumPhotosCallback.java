/*
 * After the server confirms a photo deletion for one album, removes the album's local data and
 * raises events 16 and 12, each with code 2. The photo rows matching the album's TravelId are
 * queried, the album goes to the travel DAO's f, and the TravelId query runs again. Failure does
 * nothing, so local data stays as it was.
 */
package com.vallalia.lvtu.logic;

import a.a.a.c.ad;

import com.vallalia.lvtu.dao.TravelPhotoDao;
import com.vallalia.lvtu.model.TravelAlbum;
import com.vallalia.lvtu.protocol.ApiResult;
import com.vallalia.lvtu.protocol.SyncCallback;

class DeleteAlbumPhotosCallback extends SyncCallback<ApiResult.DelPhotosResult> {
    final TravelAlbumLogic owner;
    final TravelAlbum album;

    DeleteAlbumPhotosCallback(TravelAlbumLogic owner, TravelAlbum album) {
        super();
        this.owner = owner;
        this.album = album;
    }

    @Override
    protected void onSuccess(ApiResult.DelPhotosResult apiResult) {
        // Two queries on the photo DAO use the album id: this one and the one after the
        // album removal both match TravelId.
        owner.daoSession.getTravelPhotoDao().j().a(TravelPhotoDao.Properties.TravelId.b(album.getId()), new ad[0]).b().b();
        // The album is passed to f between the two photo queries.
        owner.daoSession.getTravelDao().f(album);
        owner.daoSession.getTravelPhotoDao().j().a(TravelPhotoDao.Properties.TravelId.b(album.getId()), new ad[0]).b().b();
        // Both events fire only after every database call has returned; an exception from any of
        // them skips both.
        owner.notifyEvent((byte) 16, (byte) 2, null);
        owner.notifyEvent((byte) 12, (byte) 2, null);
    }

    @Override
    protected void onFailure() {

    }
}
