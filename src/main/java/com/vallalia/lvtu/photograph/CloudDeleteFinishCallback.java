/*
 * Completion callback for the cloud delete started by CloudDeleteDialogListener: on success it
 * sets TYPE_BOTH as the activity result and finishes the browser, and on failure it does nothing.
 */
package com.vallalia.lvtu.photograph;

import com.vallalia.lvtu.protocol.TaskCallback;

class CloudDeleteFinishCallback extends TaskCallback {
    final CloudDeleteDialogListener parent;
    CloudDeleteFinishCallback(CloudDeleteDialogListener parent) {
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
