/*
 * Applies a system check result to the app's global settings, then runs the owning task's
 * callback.
 */
package com.vallalia.lvtu.protocol;

import android.text.TextUtils;

import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.model.GlobalSetting;

class SystemCheckResultCallback extends ObjectCallback<ApiResult.SystemCheckResult> {

    final SystemCheckTask owner;

    SystemCheckResultCallback(SystemCheckTask task) {
        this.owner = task;
    }

    @Override
    protected void onSuccess(ApiResult.SystemCheckResult result) {
        LvtuApplication application = LvtuApplication.getInstance();
        GlobalSetting setting = application.getGlobalSetting();
        // Only a non-empty tip overwrites the stored country value.
        if (!TextUtils.isEmpty(result.getHotelSurroundTip())) {
            setting.setCountry(result.getHotelSurroundTip());
        }
        // Zero leaves the wifi-only setting unchanged; 1 turns it on and any other value turns it
        // off.
        if (result.getIsAgreeSSP() != 0) {
            boolean onlyWifi = result.getIsAgreeSSP() == 1;
            setting.setWifiOnly(onlyWifi);
        }
        // Observers are notified even when neither field changed.
        setting.notifyObservers();

        owner.callback.execute();
    }

    @Override
    protected void onFailure() {
        // 请求失败时不做处理
    }
}
