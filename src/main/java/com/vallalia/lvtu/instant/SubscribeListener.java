/*
 * On confirm, sends a subscribe request. When the task executes, the owner is marked subscribed, a
 * long toast appears, and the NO_PUSH setting is stored as false. A cancel or a failed request
 * does nothing, so the subscription state stays unchanged.
 */
package com.vallalia.lvtu.instant;

import android.content.SharedPreferences;

import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.protocol.TaskCallback;
import com.vallalia.lvtu.utils.ToastUtils;

class SubscribeListener implements ConfirmListener {
    final LvtuDailyFrameLayout owner;

    SubscribeListener(final LvtuDailyFrameLayout owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        InstantRequest.subscribe(new TaskCallback() {
            @Override
            public void onExecute() {
                SubscribeListener.this.owner.setSubscribed(true);
                ToastUtils.showLong(SubscribeListener.this.owner.getContext(), "\u8ba2\u9605\u6210\u529f\uff01");
                // NO_PUSH is written only after the subscribe task succeeds, and commit() saves it
                // synchronously.
                final SharedPreferences.Editor edit = LvtuApplication.getInstance().getSettingsPrefs().edit();
                edit.putBoolean("NO_PUSH", false);
                edit.commit();
            }

            @Override
            public void onFailure() {
            }
        });
    }
}
