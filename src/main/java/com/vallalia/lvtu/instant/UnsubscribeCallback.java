/*
 * Passes the Integer result into an unsubscribe request. When the task executes, the owner is
 * marked unsubscribed and a long toast appears. An empty result or a failed request does nothing.
 * Unlike the subscribe path, this path leaves the NO_PUSH setting untouched.
 */
package com.vallalia.lvtu.instant;

import com.vallalia.lvtu.protocol.TaskCallback;
import com.vallalia.lvtu.utils.ToastUtils;

class UnsubscribeCallback implements ResultCallback<Integer> {
    final LvtuDailyFrameLayout owner;

    UnsubscribeCallback(final LvtuDailyFrameLayout owner) {
        this.owner = owner;
    }

    @Override
    public void onEmpty() {
    }

    @Override
    public void onResult(final Integer n) {
        InstantRequest.unsubscribe(n, new TaskCallback() {
            @Override
            public void onExecute() {
                UnsubscribeCallback.this.owner.setSubscribed(false);
                ToastUtils.showLong(UnsubscribeCallback.this.owner.getContext(), "\u5df2\u9000\u8ba2\uff01");
            }

            @Override
            public void onFailure() {
            }
        });
    }
}
