/*
 * Callback that UploadService registers with the remote upload service. A finished event posts the
 * failure task and stops the upload. A progress event counts spaceFitCount, updates the shared
 * "upload_statue" progress object and posts a notification task. A speed update runs the
 * pending-key check in the background and posts the completion task with the two ids.
 */
package com.vallalia.lvtu.service;

import com.vallalia.lvtu.remote.MissionListener;
import com.vallalia.lvtu.core.LvtuApplication;
import android.util.Log;

class UploadCallback extends MissionListener {
    final UploadService service;

    UploadCallback(UploadService service) {
        this.service = service;
    }

    @Override
    public void onUploadFinished() {
        service.handler.post(new UploadFailureTask(this));
        Log.d("UploadService", "onFailure");
        service.stopUpload();
    }

    @Override
    public void onProgressUpdate(int state, long current, long total) {
        // Counts progress events; UploadProgressTask and the finish and pause tasks read it.
        ++service.spaceFitCount;
        // The object stored under the extra is updated in place when present, so anyone holding it
        // sees the new values; otherwise one is created and stored.
        UploadProgress existing = (UploadProgress) LvtuApplication.getInstance().getExtra("upload_statue");
        if (existing != null) {
            existing.state = state;
            existing.current = current;
            existing.total = total;
        } else {
            UploadProgress progress = new UploadProgress(service);
            progress.state = state;
            progress.current = current;
            progress.total = total;
            LvtuApplication.getInstance().setExtra("upload_statue", progress);
        }
        // Only state 1 posts the extra event; every other state just updates the progress.
        switch (state) {
            case 1:
                service.photoUploader.postEvent((byte) 16, (byte) 2, null);
                break;
            default:
                break;
        }
        service.handler.post(new UploadProgressTask(this));
        Log.d("UploadService", "progress");
    }

    @Override
    public void onSpeedUpdate(long oldId, long newId) {
        // The check runs through the application's execute, while the completion step goes to the
        // main handler.
        LvtuApplication.getInstance().execute(new UploadCheckTask(this));
        service.handler.post(new UploadCompleteTask(this, oldId, newId));
        Log.d("UploadService", "onComplete");
    }
}
