/*
 * Requests the cloud picture list by passing the received user id, the device id, a timestamp and
 * a count to ApiRequests.getCloudPicList, which reports to the callback.
 */
package com.vallalia.lvtu.protocol;

final class DeviceIdTimedCallTask extends ObjectCallback<String> {
    final ObjectCallback callback;
    final long timestamp;
    final int count;

    DeviceIdTimedCallTask(ObjectCallback resultCallback, long timestamp, int count) {
        callback = resultCallback;
        this.timestamp = timestamp;
        this.count = count;
    }

    @Override
    protected void onSuccess(String u) {
        ApiRequests.getCloudPicList(u, ProtocolApi.getDeviceId(), timestamp, count, callback);
    }

    @Override
    protected void onFailure() {
        callback.fail();
    }
}
