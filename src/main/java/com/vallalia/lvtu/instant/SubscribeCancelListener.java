/*
 * Handles the cancel button of the subscribe dialog. It closes the dialog, logs a stats event and
 * calls the ConfirmListener's onCancel.
 */
package com.vallalia.lvtu.instant;

import android.view.View;

import com.vallalia.lvtu.ui.view.ActionDialog;

final class SubscribeCancelListener implements View.OnClickListener {
    final ActionDialog dialog;
    final ConfirmListener listener;

    SubscribeCancelListener(ActionDialog actiondialog, ConfirmListener confirmlistener) {
        dialog = actiondialog;
        listener = confirmlistener;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
        InstantStats.logEvent(22);
        listener.onCancel();
    }
}
