/*
 * Routes result messages back to the camera activity on this handler's thread. A what of 1
 * delivers a completed location and a what of 2 a failure, each passing arg1 through; other codes
 * are ignored.
 */
package com.vallalia.lvtu.instant;

import android.os.Handler;
import android.os.Message;

import com.vallalia.lvtu.model.GeoPoint2;

class CameraHandler extends Handler {
    final CameraActivity activity;

    CameraHandler(final CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(final Message message) {
        switch (message.what) {
            case 1: {
                // For what 1, obj must hold a GeoPoint2 or the cast throws ClassCastException.
                this.activity.onComplete(message.arg1, (GeoPoint2)message.obj);
                break;
            }
            case 2: {
                this.activity.onFail(message.arg1);
                break;
            }
            default: {
                break;
            }
        }
    }
}
