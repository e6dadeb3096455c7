/*
 * Callback for the living city fetch in the transaction flow. Success and failure only log
 * different messages, and both call runNext(0), so the flow moves on even when the fetch fails.
 */
package com.vallalia.lvtu.album;

import android.util.Log;

import com.vallalia.lvtu.protocol.ApiResult;
import com.vallalia.lvtu.protocol.ObjectCallback;

class LivingCityCallback extends ObjectCallback<ApiResult.GetLivingCityResult> {

	LivingCityCallback(LivingCityRunnable livingcityrunnable) {
		parent = livingcityrunnable;
	}

	@Override
	protected void onSuccess(ApiResult.GetLivingCityResult getlivingcityresult) {
		Log.d("ArrangeServiceTransaction", "Working In: getLivingCity completed");
		parent.service.runNext(0);
	}

	@Override
	public void onFailure() {
		Log.e("ArrangeServiceTransaction", "Working In: getLivingCity failure");
		parent.service.runNext(0);
	}

	final LivingCityRunnable parent;
}
