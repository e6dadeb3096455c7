/*
 * Sends the rearrange event with the current app state through ProtocolApi.rearrangeForEvent. The
 * PostRearrangeCallback it creates reaches the owning transaction through this runner's owner
 * field.
 */
package com.vallalia.lvtu.album;

import android.util.Log;

import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.protocol.ProtocolApi;

/** Posts the rearrange event to the server. */
class PostRearrangeRunnable implements Runnable {

    final ArrangeServiceTransaction owner;
    PostRearrangeRunnable(ArrangeServiceTransaction arrangeServiceTransaction) { owner = arrangeServiceTransaction; }

    @Override
    public void run() {
        Log.d("ArrangeServiceTransaction", "Working In: postRearrangeEvent");
        ProtocolApi.rearrangeForEvent(LvtuApplication.getInstance().getAppState(), new PostRearrangeCallback(this));
    }
}
