/*
 * After the server accepts an open or closed change for an album, sets its TYPE_PAIR flag to the
 * requested value and passes the deepCopy of a TravelAlbum wrapper to the travel DAO's h. It then
 * raises event 18 with code 2 and then code 0. Failure leaves the album unchanged.
 */
package com.vallalia.lvtu.logic;

import com.vallalia.lvtu.dao.Travel;
import com.vallalia.lvtu.model.TravelAlbum;
import com.vallalia.lvtu.protocol.ApiResult;
import com.vallalia.lvtu.protocol.SyncCallback;

class SetAlbumOpenCallback extends SyncCallback<ApiResult.AlbumModifyResult> {
    final TravelAlbumLogic owner;
    final Travel album;
    final boolean isOpen;

    SetAlbumOpenCallback(TravelAlbumLogic owner, Travel album, boolean isOpen) {
        super();
        this.owner = owner;
        this.album = album;
        this.isOpen = isOpen;
    }

    @Override
    protected void onSuccess(ApiResult.AlbumModifyResult albumModifyResult) {
        // The flag changes only on success, so a rejected request never alters the album.
        album.setFlag(TravelAlbum.TYPE_PAIR, isOpen);
        owner.daoSession.getTravelDao().h(new TravelAlbum(album).deepCopy());
        owner.notifyEvent((byte) 18, (byte) 2, null);
        owner.notifyEvent((byte) 18, (byte) 0, null);
    }

    @Override
    protected void onFailure() {

    }
}
