/*
 * Uploads the stored collection for the resolved user id together with this device's terminal id,
 * and reports the outcome to the task callback. If the id cannot be resolved, the task callback
 * fails.
 */
package com.vallalia.lvtu.protocol;

import java.util.Collection;

final class CollectionUploadCallback extends ObjectCallback<String> {

    final Collection items;
    final TaskCallback callback;

    CollectionUploadCallback(final Collection list, final TaskCallback callback) {
        this.items = list;
        this.callback = callback;
    }

    @Override
    public void onSuccess(String playerName) {
        ApiRequests.uploadImgDirection(playerName, ProtocolApi.getDeviceId(), items, callback);
    }

    @Override
    public void onFailure() {
        callback.fail();
    }
}
