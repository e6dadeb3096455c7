package com.vallalia.lvtu.instant;

import com.vallalia.lvtu.remote.MissionListener;

/**
 * Hears the live picture upload service: a completed run ends the mission well, a run that ends
 * otherwise ends it with an error. Both are handed to the owner's thread.
 */
class UploadOwnerListener extends MissionListener {
    final UploadOwner owner;

    UploadOwnerListener(UploadOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onUploadFinished() {
        owner.handler.sendEmptyMessage(UploadOwner.MSG_ENDED);
    }

    @Override
    public void onProgressUpdate(int tid, long progress, long total) {
    }

    @Override
    public void onSpeedUpdate(long oldId, long newId) {
        owner.handler.sendEmptyMessage(UploadOwner.MSG_DONE);
    }
}
