/*
 * Share callback that ignores success and posts any error message to the activity's handler, where
 * ShareErrorToast shows it.
 */
package com.vallalia.lvtu.photograph;

import com.vallalia.lvtu.share.ShareCallback;

class ShareToastCallback implements ShareCallback {
    final PhotographBrowserActivity activity;
    ShareToastCallback(PhotographBrowserActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onSuccess() {
    }
    @Override
    public void onError(String msg) {
        activity.handler.post(new ShareErrorToast(this, msg));
    }

}
