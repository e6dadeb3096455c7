/*
 * Delivers the delayed messages that CustomGestureDetector schedules: 1 reports a show press with
 * the current down event, 2 triggers the long press, and 3 confirms a single tap. It reads the
 * detector's fields when a message arrives, not when the message was scheduled.
 */
package com.vallalia.lvtu.ui.view;

import android.os.Handler;
import android.os.Message;

class GestureMessageHandler extends Handler {
    final CustomGestureDetector gestureDetector;

    GestureMessageHandler(CustomGestureDetector gestureDetector) {
        this.gestureDetector = gestureDetector;
    }

    /**
     * Runs on the given handler's looper instead of the constructing thread's looper.
     */
    GestureMessageHandler(CustomGestureDetector gestureDetector, Handler handler) {
        super(handler.getLooper());
        this.gestureDetector = gestureDetector;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 1:
            gestureDetector.listener.onShowPress(gestureDetector.currentDownEvent);
            return;

        case 2:
            gestureDetector.dispatchLongPress();
            return;

        case 3:
            // A single tap is confirmed only when the finger is already up; if it is still down
            // when the timeout passes, nothing is sent.
            if (gestureDetector.doubleTapListener != null && !gestureDetector.stillDown) {
                gestureDetector.doubleTapListener.onSingleTapConfirmed(gestureDetector.currentDownEvent);
            }
            break;
        default:
            // Only codes 1 to 3 are expected; any other code throws.
            throw new RuntimeException("Unknown message " + msg);
        }
    }
}
