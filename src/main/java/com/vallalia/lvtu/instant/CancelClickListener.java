/*
 * Handles the cancel button of the unsubscribe dialog. It closes the dialog, logs a stats event
 * and reports through onEmpty instead of onResult, so no checkbox mask is delivered.
 */
package com.vallalia.lvtu.instant;

import android.view.View;

import com.vallalia.lvtu.ui.view.ActionDialog;

final class CancelClickListener implements View.OnClickListener {
    final ActionDialog dialog;
    final ResultCallback<Integer> callback;

    CancelClickListener(ActionDialog actiondialog, ResultCallback<Integer> resultcallback) {
        dialog = actiondialog;
        callback = resultcallback;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
        InstantStats.logEvent(24);
        callback.onEmpty();
    }
}
