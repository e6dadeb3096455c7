/*
 * Ends an upload session of SpaceFitManagerService in a fixed order. It updates statuses, resets
 * counters, disconnects from the uploader, releases the wake lock, updates the global setting and
 * finally stops the service.
 */
package com.vallalia.lvtu.service;

import android.os.RemoteException;

import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.model.GlobalSetting;

class SpaceFitShutdownTask implements Runnable {
    
    final SpaceFitManagerService service;
    
    SpaceFitShutdownTask(SpaceFitManagerService service) {
        this.service = service;
    }
    
    @Override
    public void run() {
        LvtuApplication.getInstance().removeExtra("upload_statue");
        service.uploadDao.updateStatus((byte) 2, (byte) 2, null);
        
        // The notice is shown only when retryCount is nonzero and showStatusBar is set.
        if (service.retryCount == 0) {
        }else if (service.showStatusBar) LvtuApplication.getInstance().showNoticeNotification( "上传完成");
        service.retryCount = 0;
        service.pendingCount = 0;

        try {
            // Unbinding a connection that is not bound throws IllegalArgumentException, which is
            // caught along with the RemoteException from unregistering the callback.
            if (service.serviceConnection != null &&service.paused) {
                service.unbindService(service.serviceConnection);
            }
            service.missionUploader.unregisterCallback(service. uploadListener);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        LvtuApplication.getInstance().clearNotification();
        LvtuApplication.getInstance().startUpload(service);

        service.releaseWakeLock();

        long batchCount = LvtuApplication.getInstance().getGlobalSetting().getLastUploadTime();
        GlobalSetting gl = LvtuApplication.getInstance().getGlobalSetting();
        // Example: a stored value of 3 with limit 10 and count 4 gives 3 * (10 - 4) = 18.
        gl.setLastBackupTime(batchCount * (service.batchNoGenerator.limit - service.batchNoGenerator.count));
        gl.notifyObservers();
        // stopSelf comes last so that every step above runs before the service stops.
        service.stopSelf();
    }
}
