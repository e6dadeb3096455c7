/*
 * Runs on the main handler and, when showStatusBar is set, shows a start notice while
 * spaceFitCount is 0. Otherwise it shows a running count such as "(3/10)" for spaceFitCount 3 and
 * fitCount 10.
 */
package com.vallalia.lvtu.service;

import com.vallalia.lvtu.core.LvtuApplication;

class UploadProgressTask implements Runnable {
    final UploadCallback callback;

    UploadProgressTask(UploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback.service.spaceFitCount == 0) {
            if (callback.service.showStatusBar)
                LvtuApplication.getInstance().showNoticeNotification("开始上传");
        } else {
            if (callback.service.showStatusBar)
                LvtuApplication.getInstance().showNoticeNotification("正在上传(" + callback.service.spaceFitCount + "/" + callback.service.fitCount + ")...");
        }
    }
}
