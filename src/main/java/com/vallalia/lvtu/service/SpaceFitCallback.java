/*
 * Listener that SpaceFitConnection registers with the remote upload service. A finished event
 * stops the upload, and a speed update finishes it and clears the IsSpaceFitWorking extra. Each
 * progress event stores its values in batchNoGenerator, posts an event and counts pendingCount. It
 * then shows a percentage notice at intervals set by a step size computed once.
 */
package com.vallalia.lvtu.service;

import com.vallalia.lvtu.remote.MissionListener;
import com.vallalia.lvtu.core.LvtuApplication;
import android.util.Log;

class SpaceFitCallback extends MissionListener {
    final SpaceFitManagerService service;

    SpaceFitCallback(SpaceFitManagerService service) {
        this.service = service;
    }

    @Override
    public void onUploadFinished() {
        service.stopUpload();
    }

    @Override
    public void onProgressUpdate(int current, long total, long size) {
        Log.i("IUploadCallback::progress", "current/total" + current + "/" + total);
        // The first value becomes count, the second becomes limit (narrowed to int) and the third
        // becomes freeBytes.
        service.batchNoGenerator.count = current;
        service.batchNoGenerator.limit = (int) total;
        service.batchNoGenerator.freeBytes = size;
        service.uploadDao.postEvent((byte) 0, (byte) 2, service.batchNoGenerator);
        service.pendingCount++;
        if (service.uploadedCount == 0) {
            // The step is computed once, while uploadedCount is 0: limit 30 gives ceil(10) = 10,
            // sqrt 3.16, floor 3.
            service.uploadedCount = (int) Math.floor(Math.sqrt(Math.ceil(service.batchNoGenerator.limit / 3f)));
        }
        // failedCount keeps the last step index shown; with step 3 and limit 30, notices come at
        // counts 3, 6, 9, and count 6 shows 6*100/30 = 20%.
        if (service.failedCount < service.batchNoGenerator.count / service.uploadedCount) {
            service.failedCount = service.batchNoGenerator.count / service.uploadedCount;
            LvtuApplication.getInstance().showNoticeNotification(
                    "已容量优化" + (service.batchNoGenerator.count * 100 / service.batchNoGenerator.limit) + "%");
        }
    }

    @Override
    public void onSpeedUpdate(long oldId, long newId) {
        service.finishUpload();
        LvtuApplication.getInstance().setExtra("IsSpaceFitWorking", false);
    }
}
