/*
 * Completion callback for option 1 of DeleteOptionsListener: on success it sets TYPE_BOTH as the
 * result and finishes the activity, and on failure it does nothing.
 */
package com.vallalia.lvtu.photograph;

import com.vallalia.lvtu.protocol.TaskCallback;

class DeleteAndFinishCallback extends TaskCallback {
    final DeleteOptionsListener parent;
    DeleteAndFinishCallback(DeleteOptionsListener parent) {
        this.parent = parent;
    }
    @Override
    protected void onExecute() {
        parent.activity.setResult(PhotographBrowserActivity.TYPE_BOTH);
        parent.activity.finish();
    }
    @Override
    protected void onFailure() {
    }
}
