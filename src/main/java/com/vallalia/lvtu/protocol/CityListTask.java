/*
 * Requests the city list for the received user id and the current device id, and forwards the
 * result or a failure to the callback.
 */
package com.vallalia.lvtu.protocol;

final class CityListTask extends ObjectCallback<String> {
    final ObjectCallback callback;

    CityListTask(ObjectCallback c) {
        callback = c;
    }

    @Override
    protected void onSuccess(String u) {
        ApiPost.GetCityListPost p = new ApiPost.GetCityListPost();
        p.setUserId(u);
        p.setDeviceId(ProtocolApi.getDeviceId());
        ApiRequests.postRequestWithResult(p, ApiEndpoint.POST_GETCITY_LIST, callback);
    }

    @Override
    protected void onFailure() {
        callback.fail();
    }
}
