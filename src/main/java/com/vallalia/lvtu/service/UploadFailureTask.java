/*
 * Posted when the remote service reports finished; it clears the "upload_statue" progress extra
 * and posts event 16.
 */
package com.vallalia.lvtu.service;

import com.vallalia.lvtu.core.LvtuApplication;

class UploadFailureTask implements Runnable {
    final UploadCallback callback;

    UploadFailureTask(UploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        LvtuApplication.getInstance().removeExtra("upload_statue");
        callback.service.photoUploader.postEvent((byte) 16, (byte) 2, null);
    }
}
