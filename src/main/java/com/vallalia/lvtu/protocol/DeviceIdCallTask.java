/*
 * Fetches comment or praise reminder info for the received user id and device id, and reports
 * through the pair callback, which is failed on onFailure.
 */
package com.vallalia.lvtu.protocol;

final class DeviceIdCallTask extends ObjectCallback<String> {
    final PairCallback callback;

    DeviceIdCallTask(PairCallback resultCallback) {
        callback = resultCallback;
    }

    @Override
    public void onSuccess(String u) {
        ApiRequests.getCommentOrPraiseRemindInfo(u, ProtocolApi.getDeviceId(), callback);
    }

    @Override
    public void onFailure() {
        callback.fail();
    }
}
