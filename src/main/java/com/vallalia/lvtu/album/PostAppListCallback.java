/*
 * Reply handler for the session sync sent by PostAppListRunnable. Success and failure both log and
 * call runNext(0), so the queue continues whatever the outcome.
 */
package com.vallalia.lvtu.album;

import android.util.Log;

import com.vallalia.lvtu.protocol.TaskCallback;

class PostAppListCallback extends TaskCallback {

    final PostAppListRunnable parent;

    PostAppListCallback(PostAppListRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void onFailure() {
        Log.d("ArrangeServiceTransaction", "Working In: " + "postAppList onFailure");
        parent.transaction.runNext(0);
    }

    @Override
    public void onExecute() {
        Log.d("ArrangeServiceTransaction", "Working In: " + "postAppList onCompleted");
        parent.transaction.runNext(0);
    }
}
