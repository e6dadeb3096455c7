/*
 * Receives AsyncTaskQueue updates: the accumulated mask and the flag that was just reported.
 */
package com.vallalia.lvtu.album;

public abstract interface ProgressListener {

    public abstract void onStateChanged(int totalProgress, int thisProgress);
}
