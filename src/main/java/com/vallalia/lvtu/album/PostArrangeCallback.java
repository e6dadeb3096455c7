/*
 * Handles the server's reply to the arrange-result post. Success and failure both log and then
 * call runNext(2) on the owning transaction, so a failed post still moves the sequence on.
 */
package com.vallalia.lvtu.album;

import android.util.Log;

import com.vallalia.lvtu.protocol.PairCallback;

class PostArrangeCallback extends PairCallback<Integer, Integer> {

    final PostArrangeRunnable runner;
    PostArrangeCallback(PostArrangeRunnable postArrangeRunnable) {
        runner = postArrangeRunnable;
    }

    @Override
    public void onPair(Integer arrange, Integer arrangeState) {
        Log.d("ArrangeServiceTransaction", "Working In: postArrangeResult onCompleted");
        runner.owner.runNext(2);
    }

    @Override
    public void onFailure() {
        Log.e("ArrangeServiceTransaction", "Working In: postArrangeResult onFailure");
        runner.owner.runNext(2);
    }
}
