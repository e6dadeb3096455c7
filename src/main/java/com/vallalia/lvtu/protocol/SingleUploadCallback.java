/*
 * Chains a String result into ApiRequests.deleteCloudPic with the current device id and the stored
 * timestamp, passing on the same listener; on failure that listener is told directly.
 */
package com.vallalia.lvtu.protocol;

final class SingleUploadCallback extends ObjectCallback<String> {
    final long timestamp;
    final TripleCallback listener;

    SingleUploadCallback(long timestamp, TripleCallback listener) {
        this.timestamp = timestamp;
        this.listener = listener;
    }

    @Override public void onSuccess(String obj) {
        ApiRequests.deleteCloudPic(obj, ProtocolApi.getDeviceId(), timestamp, listener);
    }

    @Override public void onFailure() {
        listener.onFailure();
    }
}
