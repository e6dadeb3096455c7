/*
 * Handles the living city request: it stores the city name on success, and on failure counts the
 * failure and retries through loadLivingCity.
 */
package com.vallalia.lvtu.fragment;

import com.vallalia.lvtu.protocol.ApiResult;
import com.vallalia.lvtu.protocol.ObjectCallback;

class LivingCityCallback2 extends ObjectCallback<ApiResult.GetLivingCityResult> {
	final AlbumFragment fragment;

	LivingCityCallback2(AlbumFragment albumFragment) {
		fragment = albumFragment;
	}

	@Override
	protected void onSuccess(ApiResult.GetLivingCityResult res) {
		fragment.cityName = res.getCityName();
	}


	@Override
	protected void onFailure() {
		// The count is raised before retrying so loadLivingCity can stop once it passes 2.
		fragment.loadCount++;
		fragment.loadLivingCity();
	}


}
