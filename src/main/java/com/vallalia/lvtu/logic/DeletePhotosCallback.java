/*
 * On a successful server delete, logs the returned status code and description, passes the whole
 * photo list to the photo DAO's c and raises events 16 and 12 with code 2. On failure it only
 * logs, so local rows remain.
 */
package com.vallalia.lvtu.logic;

import android.util.Log;

import com.vallalia.lvtu.protocol.ApiResult;
import com.vallalia.lvtu.protocol.SyncCallback;

import java.util.List;

class DeletePhotosCallback extends SyncCallback<ApiResult.DelPhotosResult> {
    final TravelAlbumLogic owner;
    final List photos;

    DeletePhotosCallback(TravelAlbumLogic owner, List photos) {
        super();
        this.owner = owner;
        this.photos = photos;
    }

    @Override
    protected void onSuccess(ApiResult.DelPhotosResult delPhotosResult) {
        // A null status object throws here, before the DAO call and both events.
        Log.d("TravelPhoto", delPhotosResult.getStatus().getCode() + " " + delPhotosResult.getStatus().getDesc());
        owner.daoSession.getTravelPhotoDao().c(photos);
        owner.notifyEvent((byte) 16, (byte) 2, null);
        owner.notifyEvent((byte) 12, (byte) 2, null);
    }

    @Override
    protected void onFailure() {
        Log.d("TravelPhoto", "Del fail");
    }
}
