/*
 * On a successful set-living-city reply, stores the requested city id taken from the parent on the
 * current player. It then notifies the player's observers and asks ArrangeManager to refresh
 * before passing the reply to the parent's delegate.
 */
package com.vallalia.lvtu.protocol;

import com.vallalia.lvtu.album.ArrangeManager;
import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.model.Player;

class SetLivingCityResultCallback extends ObjectCallback<ApiResult.GetCityListResult> {

    final SetLivingCityCallback parent;

    SetLivingCityResultCallback(final SetLivingCityCallback setLivingCityCallback) {
        this.parent = setLivingCityCallback;
    }

    @Override
    protected void onSuccess(ApiResult.GetCityListResult param) {
        // 设置城市ID
        Player current = LvtuApplication.getInstance().getPlayer();
        current.setSequence(parent.cityId);
        LvtuApplication.getInstance().getPlayer().notifyObservers();
        ArrangeManager.requestRefresh();
        parent.delegate.postSuccess(param);
    }

    @Override
    protected void onFailure() {
        parent.delegate.fail();
    }
}
