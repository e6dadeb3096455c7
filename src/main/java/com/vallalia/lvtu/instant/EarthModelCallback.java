/*
 * Stores a successfully loaded TripInfo in EarthFragment's pendingInfo field. A failure is ignored
 * and leaves the previous value in place.
 */
package com.vallalia.lvtu.instant;

import com.vallalia.lvtu.model.TripInfo;
import com.vallalia.lvtu.protocol.ObjectCallback;

class EarthModelCallback extends ObjectCallback<TripInfo> {
    final EarthFragment owner;

    EarthModelCallback(EarthFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(TripInfo info) {
        owner.pendingInfo = info;
    }

    @Override
    public void onFailure() {
    }
}
