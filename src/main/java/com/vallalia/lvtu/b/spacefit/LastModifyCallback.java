/*
 * Turns paging results into handler messages: what=1 when the callback's onExecute runs, and
 * what=0 when its onFailure runs.
 */
package com.vallalia.lvtu.b.spacefit;

import com.vallalia.lvtu.protocol.TaskCallback;

class LastModifyCallback extends TaskCallback {
    final QueryLastModifyTask owner;

    LastModifyCallback(QueryLastModifyTask owner) {
        this.owner = owner;
    }

    @Override
    protected void onExecute() {
        owner.handler.sendEmptyMessage(1);
    }

    @Override
    protected void onFailure() {
        owner.handler.sendEmptyMessage(0);
    }
}
