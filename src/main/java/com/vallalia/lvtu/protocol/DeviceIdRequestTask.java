/*
 * Requests message info for the received user id and the current device id; the callback gets the
 * response, or fail() on onFailure.
 */
package com.vallalia.lvtu.protocol;

final class DeviceIdRequestTask extends ObjectCallback<String> {
    final ObjectCallback callback;

    DeviceIdRequestTask(ObjectCallback resultCallback) {
        callback = resultCallback;
    }

    @Override
    public void onSuccess(String u) {
        ApiRequests.getMessageInfo(u, ProtocolApi.getDeviceId(), callback);
    }

    @Override
    public void onFailure() {
        callback.fail();
    }
}
