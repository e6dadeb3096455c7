/*
 * Calls launchCamera on the held CameraActivity when run, letting a handler or thread queue the
 * call.
 */
package com.vallalia.lvtu.instant;

class CameraStartRunnable implements Runnable {
    final CameraActivity activity;

    CameraStartRunnable(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.launchCamera();
    }
}
