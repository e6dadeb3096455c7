package com.vallalia.lvtu.service;

import com.vallalia.lvtu.protocol.NoOpTaskCallback;

import java.util.concurrent.CountDownLatch;

/**
 * Releases the upload thread waiting on the latch once the live picture upload has ended, either
 * way.
 */
class LivePicUploadCallback extends NoOpTaskCallback {
    final CountDownLatch latch;

    LivePicUploadCallback(CountDownLatch latch) {
        this.latch = latch;
    }

    @Override
    protected void onExecute() {
        latch.countDown();
    }

    @Override
    protected void onFailure() {
        latch.countDown();
    }
}
