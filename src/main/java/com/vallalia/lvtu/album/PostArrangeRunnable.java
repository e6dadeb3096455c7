/*
 * Sends the transaction's task id, its total count and the app state through
 * ProtocolApi.queryAddressLocation, with a PostArrangeCallback that moves the transaction on when
 * the reply arrives.
 */
package com.vallalia.lvtu.album;

import android.util.Log;

import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.protocol.ProtocolApi;

/** Posts the arrange result to the server when a task id is set. */
class PostArrangeRunnable implements Runnable {

    final ArrangeServiceTransaction owner;
    PostArrangeRunnable(ArrangeServiceTransaction arrangeServiceTransaction) {
        owner = arrangeServiceTransaction;
    }

    @Override
    public void run() {
        Log.d("ArrangeServiceTransaction", "Working In: postArrangeResult");
        // With a null or empty task id no request goes out and no callback is made, so this runner
        // never reaches runNext.
        if (owner.taskId != null && !owner.taskId.isEmpty()) {
            ProtocolApi.queryAddressLocation(owner.taskId,
                    owner.totalCount,
                    LvtuApplication.getInstance().getAppState(),
                    new PostArrangeCallback(this));
        }
    }
}
