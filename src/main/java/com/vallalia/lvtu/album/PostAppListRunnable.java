/*
 * Last task of the locate flow. With no valid user it calls runNext(0) at once; otherwise it calls
 * ProtocolApi.syncUserSession and lets PostAppListCallback move the queue on.
 */
package com.vallalia.lvtu.album;

import android.util.Log;

import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.protocol.ProtocolApi;

class PostAppListRunnable implements Runnable {

    final ArrangeServiceTransaction transaction;

    PostAppListRunnable(ArrangeServiceTransaction transaction) {
        this.transaction = transaction;
    }

    @Override
    public void run() {
        final LvtuApplication app = LvtuApplication.getInstance();
        if (!app.hasValidUser()) {
            transaction.runNext(0);
        } else {
            Log.d("ArrangeServiceTransaction", "Working In: " + "postAppList");
            ProtocolApi.syncUserSession(new PostAppListCallback(this));
        }
    }
}
