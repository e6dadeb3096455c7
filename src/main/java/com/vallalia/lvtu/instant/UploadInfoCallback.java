package com.vallalia.lvtu.instant;

import com.vallalia.lvtu.model.TripInfo;
import com.vallalia.lvtu.protocol.ObjectCallback;

/**
 * Keeps the place facts of the photos being sent on their UploadOwner.
 */
class UploadInfoCallback extends ObjectCallback<TripInfo> {
    final UploadOwner owner;

    UploadInfoCallback(UploadOwner owner) {
        this.owner = owner;
    }

    @Override
    protected void onSuccess(TripInfo info) {
        owner.setCurrentInfo(info);
    }

    @Override
    protected void onFailure() {
    }
}
