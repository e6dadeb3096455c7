/*
 * Receives the outcome of the rearrange-event post. Whether it executes or fails, it logs and
 * calls runNext(0) on the transaction that owns its runner, so the sequence never waits on this
 * result.
 */
package com.vallalia.lvtu.album;

import android.util.Log;

import com.vallalia.lvtu.protocol.TaskCallback;

class PostRearrangeCallback extends TaskCallback {

    final PostRearrangeRunnable runner;
    PostRearrangeCallback(PostRearrangeRunnable postRearrangeRunnable) { runner = postRearrangeRunnable; }

    @Override
    public void onExecute() {
        Log.d("ArrangeServiceTransaction", "Working In: postRearrangeEvent onCompleted");
        runner.owner.runNext(0);
    }

    @Override
    public void onFailure() {
        Log.e("ArrangeServiceTransaction", "Working In: postRearrangeEvent onFailure");
        runner.owner.runNext(0);
    }
}
