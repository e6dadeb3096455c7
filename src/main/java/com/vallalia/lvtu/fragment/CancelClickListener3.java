/*
 * Cancel button of the privacy dialog built by PrivacyClickListener; it only dismisses the dialog
 * and leaves the album unchanged.
 */
package com.vallalia.lvtu.fragment;

import android.view.View;

import com.vallalia.lvtu.ui.view.ActionDialog;

class CancelClickListener3 implements View.OnClickListener {
    
    final PrivacyClickListener parent;
    final ActionDialog dialog;
    
    CancelClickListener3(PrivacyClickListener parent, ActionDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
    
}
