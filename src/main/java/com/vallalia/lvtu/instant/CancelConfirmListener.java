/*
 * Click handler that cancels the given dialog, logs stat event 23, and then calls the listener's
 * onConfirm, so the dialog is closed before the confirm action runs.
 */
package com.vallalia.lvtu.instant;

import android.view.View;

import com.vallalia.lvtu.ui.view.ActionDialog;

final class CancelConfirmListener implements View.OnClickListener {
    final ActionDialog dialog;
    final ConfirmListener listener;

    CancelConfirmListener(final ActionDialog dialog, final ConfirmListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(final View view) {
        this.dialog.cancel();
        InstantStats.logEvent(23);
        this.listener.onConfirm();
    }
}
