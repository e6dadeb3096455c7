/*
 * Posted on unbind; it stops the service and then releases its wake lock.
 */
package com.vallalia.lvtu.service;

class UploadStopTask implements Runnable {
    final BaseUploadService service;

    UploadStopTask(BaseUploadService service) {
        this.service = service;
    }

    @Override
    public void run() {
        service.stopSelf();
        service.releaseWakeLock();
    }
}
