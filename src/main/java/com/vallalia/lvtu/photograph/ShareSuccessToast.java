/*
 * Posted by ShareResultCallback after a successful Tencent Weibo publish, and shows a fixed
 * success toast.
 */
package com.vallalia.lvtu.photograph;

import com.vallalia.lvtu.utils.ToastUtils;

class ShareSuccessToast implements Runnable {
    final ShareResultCallback parent;
    ShareSuccessToast(ShareResultCallback parent) {
        this.parent = parent;
    }
    @Override
    public void run() {
        ToastUtils.showShort(parent.parent.activity, "图片分享成功");
    }
}
