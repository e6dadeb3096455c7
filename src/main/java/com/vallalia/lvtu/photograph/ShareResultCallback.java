/*
 * Receives the Tencent Weibo publish result and posts a success or failure runnable to the
 * activity's handler, so the toast appears on that handler's thread.
 */
package com.vallalia.lvtu.photograph;

import com.vallalia.lvtu.share.ShareCallback;

class ShareResultCallback implements ShareCallback {
    final QQWeiboListener parent;
    ShareResultCallback(QQWeiboListener parent) {
        this.parent = parent;
    }
    @Override
    public void onSuccess() {
        parent.activity.handler.post(new ShareSuccessToast(this));
    }
    @Override
    public void onError(String msg) {
        parent.activity.handler.post(new ShareFailureToast(this));
    }
}
