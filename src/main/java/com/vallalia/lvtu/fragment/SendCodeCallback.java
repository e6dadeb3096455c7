/*
 * Handles the getActiveCode request from BindPhoneFragment's send button. On success it resets the
 * countdown and starts it. On failure it sends a failure text with what 0 and re-enables the
 * button through EnableButtonRunnable.
 */
package com.vallalia.lvtu.fragment;

import com.vallalia.lvtu.protocol.TaskCallback;

class SendCodeCallback extends TaskCallback {
    final BindPhoneFragment fragment;

    SendCodeCallback(BindPhoneFragment father) {
        fragment = father;
    }

    @Override
    protected void onExecute() {
        fragment.countdown = 60;
        // starts the resend countdown handled in BindPhoneFragment.handleMessage
        fragment.getHandler().sendEmptyMessage(1327);
    }

    @Override
    protected void onFailure() {
        fragment.getHandler().obtainMessage(0, "获取失败").sendToTarget();
        fragment.getHandler().post(new EnableButtonRunnable(this));
    }
}
