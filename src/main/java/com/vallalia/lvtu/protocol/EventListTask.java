/*
 * Requests the event list for the received user id and device id, and answers through the
 * callback.
 */
package com.vallalia.lvtu.protocol;

final class EventListTask extends ObjectCallback<String> {
    final ObjectCallback callback;

    EventListTask(ObjectCallback callback1) {
        callback = callback1;
    }

    @Override
    public void onSuccess(String u) {
        ApiPost.GetEventListPost p = new ApiPost.GetEventListPost();
        p.setUserId(u);
        p.setDeviceId(ProtocolApi.getDeviceId());
        // Always sends zero as the last-modify time, whatever was fetched before.
        p.setLastModifyTime(0);

        ApiRequests.postRequestWithResult(p, ApiEndpoint.GET_EVENTLIST, callback);
    }

    @Override
    public void onFailure() {
        callback.fail();
    }
}
