/*
 * Second half of the living-city lookup: copies the returned city id into the current player and
 * notifies the player's observers. Only after that does it pass the result to the parent's
 * delegate, so the player is already updated when the delegate hears of it.
 */
package com.vallalia.lvtu.protocol;

import com.vallalia.lvtu.core.LvtuApplication;

class LivingCityResultCallback extends ObjectCallback<ApiResult.GetLivingCityResult> {

    final LivingCityFetchCallback parent;

    LivingCityResultCallback(final LivingCityFetchCallback livingCityFetchCallback) {
        this.parent = livingCityFetchCallback;
    }

    @Override
    protected void onSuccess(ApiResult.GetLivingCityResult param) {
        // 城市更新
        LvtuApplication.getInstance().getPlayer().setSequence(param.getCityId());
        LvtuApplication.getInstance().getPlayer().notifyObservers();
        parent.delegate.postSuccess(param);
    }

    @Override
    protected void onFailure() {
        parent.delegate.fail();
    }
}
