/*
 * Reply handler for the locate-result report. On success and failure alike it logs and calls
 * runNext(8), whereas the other reply handlers in this package pass 0 or 1.
 */
package com.vallalia.lvtu.album;

import android.util.Log;

import com.vallalia.lvtu.protocol.TaskCallback;

class PostBatchLocateResultCallback extends TaskCallback {

    final PostBatchLocateResultRunnable parent;

    PostBatchLocateResultCallback(PostBatchLocateResultRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void onFailure() {
        Log.e("ArrangeServiceTransaction", "Working In: " + "postBatchLocateResult onFailure");
        parent.transaction.runNext(8);
    }

    @Override
    public void onExecute() {
        Log.d("ArrangeServiceTransaction", "Working In: " + "postBatchLocateResult onCompleted");
        parent.transaction.runNext(8);
    }
}
