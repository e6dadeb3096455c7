package com.vallalia.lvtu.protocol;

import android.text.TextUtils;

import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.model.GlobalSetting;

class SystemCheckResultCallback extends ObjectCallback<ApiResult.SystemCheckResult> {

    final SystemCheckTask owner;

    SystemCheckResultCallback(SystemCheckTask task) {
        this.owner = task;
    }

    /**
     * Applies server settings, notifies observers, and only then runs the owner's callback, so the
     * callback sees updated settings.
     */
    @Override
    protected void onSuccess(ApiResult.SystemCheckResult result) {
        LvtuApplication application = LvtuApplication.getInstance();
        GlobalSetting setting = application.getGlobalSetting();
        // A null or empty tip keeps the current value.
        if (!TextUtils.isEmpty(result.getHotelSurroundTip())) {
            setting.setCountry(result.getHotelSurroundTip());
        }
        // 0 leaves the agreement unchanged. 1 means the user agreed, and any other nonzero value
        // such as 2 that they did not.
        if (result.getIsAgreeSSP() != 0) {
            boolean agreed = result.getIsAgreeSSP() == 1;
            setting.setAgreementAccepted(agreed);
        }
        // Runs even when neither setting changed.
        setting.notifyObservers();

        owner.callback.execute();
    }

    @Override
    protected void onFailure() {
        // 请求失败时不做处理
    }
}
