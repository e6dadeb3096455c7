/*
 * Background job that calls finishUpload when getPendingKey returns null or an empty string, both
 * of which TextUtils.isEmpty treats as empty.
 */
package com.vallalia.lvtu.service;

import android.text.TextUtils;

import com.renrelor.core.a.BackgroundJob;

class UploadCheckTask extends BackgroundJob {
    final UploadCallback callback;

    UploadCheckTask(UploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (TextUtils.isEmpty(callback.service.getPendingKey())) {
            callback.service.finishUpload();
        }
    }
}
