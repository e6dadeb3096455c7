/*
 * Background job that passes the result of photo.deepCopy() to the photo DAO's h, then raises
 * event 16 with code 2 followed by code 0.
 */
package com.vallalia.lvtu.logic;

import com.vallalia.lvtu.model.TravelPhoto;

class UpdatePhotoTask extends com.renrelor.core.a.BackgroundJob {
    final TravelAlbumLogic owner;
    final TravelPhoto photo;

    UpdatePhotoTask(TravelAlbumLogic owner, TravelPhoto photo) {
        super();
        this.owner = owner;
        this.photo = photo;
    }

    @Override
    public void run() {
        owner.daoSession.getTravelPhotoDao().h(photo.deepCopy());
        owner.notifyEvent((byte) 16, (byte) 2, null);
        owner.notifyEvent((byte) 16, (byte) 0, null);
    }
}
