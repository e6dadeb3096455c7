/*
 * Cancel button of the delete-photo dialog. It only dismisses the dialog and leaves the photo and
 * the album as they are.
 */
package com.vallalia.lvtu.fragment;

import android.view.View;

import com.vallalia.lvtu.ui.view.ActionDialog;

class DismissDialogListener implements View.OnClickListener {
    final ActionDialog dialog;
    final PhotoDeleteClickListener parent;

    DismissDialogListener(PhotoDeleteClickListener parent, ActionDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
