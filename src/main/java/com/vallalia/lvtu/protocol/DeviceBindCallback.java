/*
 * Reports which user id is logged in on this device by sending the resolved id with the terminal
 * id. If the id cannot be resolved, the task callback fails.
 */
package com.vallalia.lvtu.protocol;

final class DeviceBindCallback extends ObjectCallback<String> {
    final TaskCallback callback;

    DeviceBindCallback(final TaskCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(String playerName) {
        ApiRequests.reportDeviceLoginUserId(playerName, ProtocolApi.getDeviceId(), callback);
    }

    @Override
    public void onFailure() {
        callback.fail();
    }
}
