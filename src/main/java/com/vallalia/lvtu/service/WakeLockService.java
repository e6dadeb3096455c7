/*
 * Base service that holds at most one partial wake lock, tagged with the class's canonical name.
 * Acquiring does nothing while a lock reference exists. Releasing acts only on a held lock and
 * then drops the reference, so the next acquire creates a new lock.
 */
package com.vallalia.lvtu.service;

import android.app.Service;
import android.content.Context;
import android.os.PowerManager;

public abstract class WakeLockService extends Service {
    private PowerManager.WakeLock wakeLock;

    protected void acquireWakeLock() {
        if (wakeLock == null) {
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getCanonicalName());
            wakeLock.acquire();
        }
    }

    protected void releaseWakeLock() {
        // A lock that exists but is not held keeps its reference, so acquireWakeLock will not
        // create another.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
            wakeLock = null;
        }
    }
}
