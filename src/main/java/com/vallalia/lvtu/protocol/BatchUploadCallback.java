/*
 * Chains a String result from an earlier call into ApiRequests.shareStorage, adding the current
 * device id and the stored flags, time range and photo ids, and handing on the same listener; a
 * failure goes straight to that listener.
 */
package com.vallalia.lvtu.protocol;

import java.util.List;

final class BatchUploadCallback extends ObjectCallback<String> {
    final int uploadFlags;
    final long startTime;
    final long endTime;
    final List photoIds;
    final TripleCallback listener;

    BatchUploadCallback(int uploadFlags, long startTime, long endTime, List photoIds, TripleCallback listener) {
        this.uploadFlags = uploadFlags;
        this.startTime = startTime;
        this.endTime = endTime;
        this.photoIds = photoIds;
        this.listener = listener;
    }

    @Override public void onSuccess(String obj) {
        ApiRequests.shareStorage(obj, ProtocolApi.getDeviceId(), uploadFlags, startTime, endTime, photoIds, listener);
    }

    @Override public void onFailure() {
        listener.onFailure();
    }
}
