/*
 * Receives the living-city result. Success stores the city name that buildTitle compares photo
 * titles against. Failure bumps retryCount and asks again, which loadLivingCity allows for at most
 * three requests in all.
 */
package com.vallalia.lvtu.fragment;

import com.vallalia.lvtu.protocol.ApiResult;
import com.vallalia.lvtu.protocol.ObjectCallback;

class LivingCityCallback extends ObjectCallback<ApiResult.GetLivingCityResult> {
    private final PhotoAlbumFragment fragment;

    LivingCityCallback(PhotoAlbumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onSuccess(ApiResult.GetLivingCityResult result) {
        fragment.livingCityName = result.getCityName();
    }

    @Override
    protected void onFailure() {
        fragment.retryCount++;
        fragment.loadLivingCity();
    }
}
