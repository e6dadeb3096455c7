/*
 * Completes a photo modification request sent by TravelAlbumLogic.uploadPhoto: on success it
 * clears TYPE_PAIR on the photo, passes a deep copy to the owner's travel photo DAO and emits mode
 * 16 done, then idle; failure changes nothing.
 */
package com.vallalia.lvtu.logic;

import com.vallalia.lvtu.model.TravelPhoto;
import com.vallalia.lvtu.protocol.ApiResult;
import com.vallalia.lvtu.protocol.ObjectCallback;

class PhotoModifyCallback extends ObjectCallback<ApiResult.PhotoModifyResult> {
    final TravelPhoto photo;
    final TravelAlbumLogic owner;

    PhotoModifyCallback(TravelAlbumLogic owner, TravelPhoto photo) {
        this.owner = owner;
        this.photo = photo;
    }

    @Override
    protected void onSuccess(ApiResult.PhotoModifyResult result) {
        photo.setFlag(TravelPhoto.TYPE_PAIR, false);

        owner.daoSession.getTravelPhotoDao().h(photo.deepCopy());
        // The owner's notifyState override posts the cover URI for this event.
        owner.notifyState((byte) 16, (byte) 2, null);
        owner.notifyState((byte) 16, (byte) 0, null);
    }

    @Override
    protected void onFailure() {
    }
}
