package com.vallalia.lvtu.protocol;

import java.util.List;
import java.util.Map;

/**
 * Asks the server to locate the photos with the given keys; the ids map each key back to the local
 * photo.
 */
final class ResultUploadCallback extends ObjectCallback<String> {
    final List<String> keys;
    final Map<String, Long> keyIds;
    final DataCallback callback;

    ResultUploadCallback(List<String> keys, Map<String, Long> keyIds, DataCallback callback) {
        this.keys = keys;
        this.keyIds = keyIds;
        this.callback = callback;
    }

    @Override
    protected void onSuccess(String user) {
        ApiRequests.batchLocatePOI(user, ProtocolApi.getDeviceId(), keys, keyIds, callback);
    }

    @Override
    protected void onFailure() {
        callback.fail();
    }
}
