/*
 * Reconciles local albums with a server album listing. Entries with status "2" become id-only
 * albums for removal. Every other entry is looked up by id through the travel DAO's c, then either
 * built as a new Travel and passed to d or updated and passed to h. Shown albums go to
 * owner.syncAlbums as TravelAlbum wrappers, the removal batch goes to c, and each shown album is
 * read again by id and passed to refreshAlbum. Events 10 and 18 with code 2 fire at the end even
 * when the list is null, and failure is ignored.
 */
package com.vallalia.lvtu.logic;

import com.vallalia.lvtu.dao.Travel;
import com.vallalia.lvtu.model.TravelAlbum;
import com.vallalia.lvtu.protocol.ApiResult;
import com.vallalia.lvtu.protocol.SyncCallback;

import java.util.ArrayList;
import java.util.List;

class ViewAlbumsCallback extends SyncCallback<ApiResult.ViewTravelAlbumResult> {
    final TravelAlbumLogic owner;

    ViewAlbumsCallback(TravelAlbumLogic owner) {
        super();
        this.owner = owner;
    }

    @Override
    protected void onSuccess(ApiResult.ViewTravelAlbumResult viewTravelAlbumResult) {
        List<Travel> listShowAlbums = new ArrayList<>();
        List<Travel> listHideAlbums = new ArrayList<>();
        List<Travel> listDelAlbums = new ArrayList<>();
        if (viewTravelAlbumResult.getAlbumList() != null) {
            for (ApiResult.ViewTravelAlbumResult.TravelAlbum arAlbum : viewTravelAlbumResult.getAlbumList()) {
                // Constant-first equals means a null status counts as shown, not removed.
                if ("2".equals((arAlbum.getStatus()))) {
                    TravelAlbum delAlbum = new TravelAlbum();
                    delAlbum.setId(arAlbum.getId());

                    listDelAlbums.add(delAlbum);
                } else {
                    Travel localAlbum = (Travel) owner.daoSession.getTravelDao().c(arAlbum.getId());
                    if (localAlbum == null) {

                        // album not stored locally yet
                        localAlbum = new Travel();
                        localAlbum.setId(arAlbum.getId());
                        localAlbum.setName(arAlbum.getName());
                        // openType 1 sets the TYPE_PAIR flag and any other value clears it; for
                        // example 0 or 2 gives false.
                        localAlbum.setFlag(TravelAlbum.TYPE_PAIR, arAlbum.getOpenType() == 1);
                        localAlbum.setCreateTime(arAlbum.getCoverPicId());
                        // Status 0 is set only for new albums; existing albums keep their stored
                        // status, which AlbumInfoCallback sets from the info version.
                        localAlbum.setStatus(0);
                        localAlbum.setDescription(arAlbum.getCoverPicMinUrl());
                        // The deepCopy of a wrapper is written, while localAlbum itself is the
                        // object that goes into the shown list.
                        owner.daoSession.getTravelDao().d(new TravelAlbum(localAlbum).deepCopy());
                    } else {
                        localAlbum.setName(arAlbum.getName());
                        localAlbum.setFlag(TravelAlbum.TYPE_PAIR, arAlbum.getOpenType() == 1);
                        localAlbum.setCreateTime(arAlbum.getCoverPicId());
                        localAlbum.setDescription(arAlbum.getCoverPicMinUrl());
                        owner.daoSession.getTravelDao().h(new TravelAlbum(localAlbum).deepCopy());
                    }

                    // Both new and existing albums are collected, so syncAlbums and the refresh
                    // loop see each shown album.
                    listShowAlbums.add(localAlbum);
                }
            }
            if (listShowAlbums.size() > 0) {
                List<TravelAlbum> albums = new ArrayList<>();
                for (Travel album : listShowAlbums) {
                    albums.add(new TravelAlbum(album));
                }
                // syncAlbums runs before the removal batch and before the per-album refresh.
                owner.syncAlbums(albums);
            }
            if (listDelAlbums.size() > 0) {
                // The removal batch carries only ids.
                owner.daoSession.getTravelDao().c(listDelAlbums);
            }
            for (Travel album : listShowAlbums){
                // Each album is read again by id after all the writes above, and whatever c
                // returns, including null, is what refreshAlbum receives.
                Travel localAlbum = (Travel) owner.daoSession.getTravelDao().c(album.getId());
                owner.refreshAlbum(localAlbum);
            }
        }
        owner.notifyEvent((byte) 10, (byte) 2, null);
        owner.notifyEvent((byte) 18, (byte) 2, null);
    }

    @Override
    protected void onFailure() {

    }
}
