/*
 * Ends a space-fit run: it clears the shared progress extra and the working flag, posts an event,
 * and cancels and unbinds the remote service if it is still connected. It shows a stop notice when
 * retryCount is nonzero and resets the counters. It then passes the service to startUpload,
 * releases the wake lock, stores a derived backup time and stops the service.
 */
package com.vallalia.lvtu.service;

import android.os.RemoteException;

import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.model.GlobalSetting;

class SpaceFitStopTask implements Runnable {
    final SpaceFitManagerService service;

    SpaceFitStopTask(SpaceFitManagerService service) {
        this.service = service;
    }

    @Override
    public void run() {
        LvtuApplication.getInstance().removeExtra("upload_statue");
        service.uploadDao.postEvent((byte) 2, (byte) 3, null);
        LvtuApplication.getInstance().setExtra("IsSpaceFitWorking", false);
        // Both checks are needed: a connection object must exist and paused must be true, as set
        // in SpaceFitConnection on connect.
        if (service.serviceConnection != null) {
            if (service.paused) {
                try {
                    service.missionUploader.cancelAll();
                    service.missionUploader.unregisterCallback(service.uploadListener);
                    service.unbindService(service.serviceConnection);
                } catch (RemoteException e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        }
        if (service.retryCount != 0) {
            if (service.showStatusBar)
                LvtuApplication.getInstance().showNoticeNotification("已经停止上传");
        }
        service.pendingCount = service.retryCount = 0;
        LvtuApplication.getInstance().clearNotification();
        LvtuApplication.getInstance().startUpload(service);
        service.releaseWakeLock();
        long timeInterval = LvtuApplication.getInstance().getGlobalSetting().getLastUploadTime();
        GlobalSetting setting = LvtuApplication.getInstance().getGlobalSetting();
        // Last upload time multiplied by the remaining count: with limit 30 and count 12, the time
        // is multiplied by 18.
        setting.setLastBackupTime(timeInterval * (service.batchNoGenerator.limit - service.batchNoGenerator.count));
        setting.notifyObservers();
        // stopSelf comes last, after the settings are saved and observers notified.
        service.stopSelf();
    }
}
