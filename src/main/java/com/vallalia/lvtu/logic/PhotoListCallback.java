/*
 * Reconciles local photo rows with a server photo listing. Records with status "2" become id-only
 * photos collected for c. Other records become full photos collected for the photo DAO's b, but
 * only when they carry a min URL. Each batch is passed on only when it is non-empty, b before c.
 * Event 16 with code 2 fires afterwards even for a null or empty listing, and failure is ignored.
 */
package com.vallalia.lvtu.logic;

import com.vallalia.lvtu.dao.TravelPhoto2;
import com.vallalia.lvtu.model.TravelPhoto;
import com.vallalia.lvtu.protocol.ApiResult;
import com.vallalia.lvtu.protocol.SyncCallback;

import java.util.ArrayList;
import java.util.List;

class PhotoListCallback extends SyncCallback<ApiResult.ViewTravelDetailsResult> {
    final TravelAlbumLogic owner;

    PhotoListCallback(TravelAlbumLogic owner) {
        super();
        this.owner = owner;
    }

    @Override
    protected void onSuccess(ApiResult.ViewTravelDetailsResult viewTravelDetailsResult) {
        List<TravelPhoto2> listTravelPhoto2 = new ArrayList<TravelPhoto2>();
        List<TravelPhoto2> listDelPhotos = new ArrayList<TravelPhoto2>();
        if (viewTravelDetailsResult.getRecordList() != null) {
            for (ApiResult.ViewTravelDetailsResult.ViewTravelDetail ar : viewTravelDetailsResult.getRecordList()) {
                TravelPhoto newPhoto = new TravelPhoto();
                // Constant-first equals sends a null status to the else branch instead of
                // throwing.
                if ("2".equals((ar.getStatus()))) {

                    // Only the id is set, and that is all c receives for these records.
                    newPhoto.setId(ar.getId());

                    listDelPhotos.add((newPhoto));
                } else {

                    newPhoto.setId(ar.getId());
                    newPhoto.setTravelId(ar.getAlbumId());
                    newPhoto.setCountry(ar.getDesc());
                    newPhoto.setHeight(ar.getMainVersion());
                    // Records without a min URL are skipped: neither stored nor deleted.
                    if (ar.getMinUrl() != null) {
                        newPhoto.setCity(ar.getMinUrl());
                        newPhoto.setTakenTime(ar.getShotTimeMs());
                        newPhoto.setUri(ar.getUrl());

                        // Every stored photo starts with empty extensions.
                        newPhoto.setExtensions(new TravelPhoto.Extensions());

                        listTravelPhoto2.add(newPhoto.deepCopy());

                    }
                }
            }
        }

        if (listTravelPhoto2.size() > 0) {
            owner.daoSession.getTravelPhotoDao().b(listTravelPhoto2);
        }

        // The delete batch runs after the store batch; each record lands in at most one of them.
        if (listDelPhotos.size() > 0)
            owner.daoSession.getTravelPhotoDao().c(listDelPhotos);

        owner.notifyEvent((byte) 16, (byte) 2, null);
    }

    @Override
    protected void onFailure() {

    }
}
