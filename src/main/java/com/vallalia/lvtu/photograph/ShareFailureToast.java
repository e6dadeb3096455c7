/*
 * Posted by ShareResultCallback on a Weibo publish error. It shows a fixed failure toast and
 * ignores the error message.
 */
package com.vallalia.lvtu.photograph;

import com.vallalia.lvtu.utils.ToastUtils;

class ShareFailureToast implements Runnable {
    final ShareResultCallback parent;
    ShareFailureToast(ShareResultCallback parent) {
        this.parent = parent;
    }
    @Override
    public void run() {
        ToastUtils.showShort(parent.parent.activity, "图片分享失败");
    }
}
