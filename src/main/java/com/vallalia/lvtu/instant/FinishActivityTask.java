/*
 * Runnable that calls finish() on the CameraActivity passed to its constructor each time it runs.
 */
package com.vallalia.lvtu.instant;

class FinishActivityTask implements Runnable {
    final CameraActivity activity;

    FinishActivityTask(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
