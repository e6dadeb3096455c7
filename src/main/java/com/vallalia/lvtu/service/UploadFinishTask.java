/*
 * Ends a completed run: it clears the progress extra and posts event 16, then records a statistics
 * event and shows a notice if any progress was counted. It then resets both counters, unbinds if
 * connected, clears the notification, releases the wake lock and stops the service.
 */
package com.vallalia.lvtu.service;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.core.LvtuApplication;

class UploadFinishTask implements Runnable {
    final UploadService service;

    UploadFinishTask(UploadService service) {
        this.service = service;
    }

    @Override
    public void run() {
        LvtuApplication.getInstance().removeExtra("upload_statue");
        service.photoUploader.postEvent((byte) 16, (byte) 2, null);
        // A nonzero count means progress arrived during this run.
        if (service.spaceFitCount != 0) {
            StatService.onEvent(service, "197", "基础-完成上传状态-次数");
            if (service.showStatusBar)
                LvtuApplication.getInstance().showNoticeNotification("上传完成");
        }
        service.spaceFitCount = service.fitCount = 0;
        try {
            if (service.connection != null) {
                service.unbindService(service.connection);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        LvtuApplication.getInstance().clearNotification();
        service.releaseWakeLock();
        service.stopSelf();
    }
}
