/*
 * Shows a share error posted by ShareToastCallback. A message starting with the fixed prefix is
 * replaced by a fixed toast, and any other message is shown as is.
 */
package com.vallalia.lvtu.photograph;

import com.vallalia.lvtu.utils.ToastUtils;

class ShareErrorToast implements Runnable {
    final ShareToastCallback parent;
    final String msg;
    ShareErrorToast(ShareToastCallback parent, String msg) {
        this.parent = parent;
        this.msg = msg;
    }
    @Override
    public void run() {
        if (msg.startsWith("未安装")) {
            ToastUtils.showShort(parent.activity, "您尚未安装腾讯QQ");
        } else {
            ToastUtils.showShort(parent.activity, msg);
        }
    }
}
