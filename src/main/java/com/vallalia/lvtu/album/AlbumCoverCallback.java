/*
 * Subclasses get a cover URI in onCoverUri, which postCoverUri runs through a Handler on that
 * Handler's looper thread rather than the caller's thread.
 */
package com.vallalia.lvtu.album;

import android.os.Handler;

public abstract class AlbumCoverCallback {
    Handler mHandler = new Handler();

    protected abstract void onCoverUri(String coverUri);

    public void postCoverUri(String paramCoverUri) {
        this.mHandler.post(new CoverDeliveryTask(this, paramCoverUri));
    }
}
