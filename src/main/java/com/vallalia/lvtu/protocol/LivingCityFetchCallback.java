/*
 * First half of the living-city lookup: with the resolved user id it posts a get-living-city
 * request. A LivingCityResultCallback pointing back here applies the answer, then reaches the
 * wrapped callback through this object's delegate field.
 */
package com.vallalia.lvtu.protocol;

final class LivingCityFetchCallback extends ObjectCallback<String> {
    final ObjectCallback delegate;

    LivingCityFetchCallback(final ObjectCallback socb) {
        delegate = socb;
    }

    @Override
    public void onSuccess(String currentName) {
        ApiPost.GetLivingCityPost getLivingCityPost = new ApiPost.GetLivingCityPost();
        getLivingCityPost.setUserId(currentName);
        ApiRequests.postRequestWithResult(getLivingCityPost, ApiEndpoint.GET_LIVING_CITY,
                                          new LivingCityResultCallback(this));
    }

    @Override
    public void onFailure() {
        delegate.fail();
    };
}
