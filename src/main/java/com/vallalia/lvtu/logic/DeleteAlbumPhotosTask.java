/*
 * Background job that performs the same local album removal as the delete callback without waiting
 * for a server reply: photos matched by TravelId, the album through f, then the TravelId match
 * again. It then raises event 18 with code 2 and then code 0, not the callback's 16 and 12.
 */
package com.vallalia.lvtu.logic;

import a.a.a.c.ad;

import com.vallalia.lvtu.dao.TravelPhotoDao;
import com.vallalia.lvtu.model.TravelAlbum;

class DeleteAlbumPhotosTask extends com.renrelor.core.a.BackgroundJob {
    final TravelAlbumLogic owner;
    final TravelAlbum album;

    DeleteAlbumPhotosTask(TravelAlbumLogic owner, TravelAlbum album) {
        super();
        this.owner = owner;
        this.album = album;
    }

    @Override
    public void run() {
        owner.daoSession.getTravelPhotoDao().j().a(TravelPhotoDao.Properties.TravelId.b(album.getId()), new ad[0]).b().b();
        owner.daoSession.getTravelDao().f(album);
        owner.daoSession.getTravelPhotoDao().j().a(TravelPhotoDao.Properties.TravelId.b(album.getId()), new ad[0]).b().b();
        owner.notifyEvent((byte) 18, (byte) 2, null);
        owner.notifyEvent((byte) 18, (byte) 0, null);
    }
}
