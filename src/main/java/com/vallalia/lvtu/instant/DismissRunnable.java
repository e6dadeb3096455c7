/*
 * Dismisses the upload owner's progress dialog. SubmitCallback posts it to the owner's handler
 * when a submit fails.
 */
package com.vallalia.lvtu.instant;

class DismissRunnable implements Runnable {
    final SubmitCallback parent;

    DismissRunnable(SubmitCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.owner.progressDialog.dismiss();
    }
}
