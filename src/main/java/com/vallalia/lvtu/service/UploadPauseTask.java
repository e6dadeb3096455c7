/*
 * Ends a run on pause: it clears the progress extra, posts event 16, and cancels the remote
 * missions and unbinds if connected. It records a statistics event and a notice if progress was
 * counted, then resets the counters, clears the notification, releases the wake lock and stops the
 * service.
 */
package com.vallalia.lvtu.service;

import android.os.RemoteException;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.core.LvtuApplication;

class UploadPauseTask implements Runnable {
    final UploadService service;

    UploadPauseTask(UploadService service) {
        this.service = service;
    }

    @Override
    public void run() {
        LvtuApplication.getInstance().removeExtra("upload_statue");
        service.photoUploader.postEvent((byte) 16, (byte) 2, null);
        if (service.connection != null) {
            try {
                // cancelAll is skipped when no runner is set, but the unbind is still tried.
                if (service.missionRunner != null)
                    service.missionRunner.cancelAll();
                service.unbindService(service.connection);
            } catch (RemoteException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (service.spaceFitCount != 0) {
            StatService.onEvent(service, "194", "基础-暂停上传状态-次数");
            if (service.showStatusBar)
                LvtuApplication.getInstance().showNoticeNotification("已经停止上传");
        }
        service.spaceFitCount = service.fitCount = 0;
        LvtuApplication.getInstance().clearNotification();
        service.releaseWakeLock();
        service.stopSelf();
    }
}
