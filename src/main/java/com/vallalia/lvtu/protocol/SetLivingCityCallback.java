/*
 * Posts the stored city id as the user's living city once the user id is resolved. A
 * SetLivingCityResultCallback holding this object applies it to the player and reports to the
 * delegate.
 */
package com.vallalia.lvtu.protocol;

final class SetLivingCityCallback extends ObjectCallback<String> {
    final long cityId;
    final ObjectCallback delegate;

    SetLivingCityCallback(final long l_cityId, final ObjectCallback oc) {
        cityId = l_cityId;
        delegate = oc;
    }

    @Override
    public void onSuccess(String playerName) {
        ApiPost.SetLivingCityPost post = new ApiPost.SetLivingCityPost();
        post.setUserId(playerName);
        post.setCityId(cityId);
        ApiRequests.postRequestWithResult(post, ApiEndpoint.SET_LIVING_CITY,
                                          new SetLivingCityResultCallback(this));

    }

    @Override
    public void onFailure() {
        delegate.fail();
    }
}
