/*
 * Reply handler for the device status request from ClearArrangeInfoRunnable. Failure and success
 * both just log and call runNext(0), so a failed request never stops the queue.
 */
package com.vallalia.lvtu.album;

import android.util.Log;

import com.vallalia.lvtu.protocol.TaskCallback;

class ClearArrangeInfoCallback extends TaskCallback {

    final ClearArrangeInfoRunnable parent;

    ClearArrangeInfoCallback(ClearArrangeInfoRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void onFailure() {
        Log.e("ArrangeServiceTransaction", "Working In: " + "clearArrangeInfoOnDevice onFailure");
        parent.transaction.runNext(0);
    }

    @Override
    public void onExecute() {
        Log.d("ArrangeServiceTransaction", "Working In: " + "clearArrangeInfoOnDevice onCompleted");
        parent.transaction.runNext(0);
    }
}
