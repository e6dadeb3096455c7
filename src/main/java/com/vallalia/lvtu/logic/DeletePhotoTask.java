/*
 * Background job that passes one photo to the photo DAO's f, then raises event 16 with code 2
 * followed by code 0.
 */
package com.vallalia.lvtu.logic;

import com.vallalia.lvtu.model.TravelPhoto;

class DeletePhotoTask extends com.renrelor.core.a.BackgroundJob {
    final TravelAlbumLogic owner;
    final TravelPhoto photo;

    DeletePhotoTask(TravelAlbumLogic owner, TravelPhoto photo) {
        super();
        this.owner = owner;
        this.photo = photo;
    }

    @Override
    public void run() {
        owner.daoSession.getTravelPhotoDao().f(photo);
        owner.notifyEvent((byte) 16, (byte) 2, null);
        owner.notifyEvent((byte) 16, (byte) 0, null);
    }
}
