/*
 * Dismisses the date dialog built by DatePickerClickListener when its Cancel button is tapped. The
 * photo's taken time stays as it was, though the time label keeps whatever
 * DatePickerChangedListener last wrote.
 */
package com.vallalia.lvtu.fragment;

import android.view.View;

import com.vallalia.lvtu.ui.view.ActionDialog;

/**
 *  editPhotoFragment
 */
class DatePickerCancelListener implements View.OnClickListener {
    final DatePickerClickListener clickListener;
    final ActionDialog dialog;

    DatePickerCancelListener(DatePickerClickListener clickListener, ActionDialog dialog) {
        this.clickListener = clickListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
