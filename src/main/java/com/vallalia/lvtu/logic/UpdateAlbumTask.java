/*
 * Background job that wraps the album in a TravelAlbum, passes its deepCopy result to the travel
 * DAO's h, then raises event 18 with code 2 and then code 0. It does the same as
 * SetAlbumOpenCallback's success path, minus the flag change.
 */
package com.vallalia.lvtu.logic;

import com.vallalia.lvtu.dao.Travel;
import com.vallalia.lvtu.model.TravelAlbum;

class UpdateAlbumTask extends com.renrelor.core.a.BackgroundJob {
    final TravelAlbumLogic owner;
    final Travel album;

    UpdateAlbumTask(TravelAlbumLogic owner, Travel album) {
        super();
        this.owner = owner;
        this.album = album;
    }

    @Override
    public void run() {
        owner.daoSession.getTravelDao().h(new TravelAlbum(album).deepCopy());
        owner.notifyEvent((byte) 18, (byte) 2, null);
        owner.notifyEvent((byte) 18, (byte) 0, null);
    }
}
