/*
 * Background job that calls stopUpload when getPendingKey returns null or an empty string.
 */
package com.vallalia.lvtu.service;

import android.text.TextUtils;

import com.renrelor.core.a.BackgroundJob;

class UploadRetryTask extends BackgroundJob {
    final UploadService service;

    UploadRetryTask(UploadService service) {
        this.service = service;
    }

    @Override
    public void run() {
        if (TextUtils.isEmpty(service.getPendingKey())) {
            service.stopUpload();
        }
    }
}
