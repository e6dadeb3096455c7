/*
 * Starts the download through the dialog's startUpgrade when the single button of a forced-upgrade
 * dialog is pressed.
 */
package com.vallalia.lvtu.upgrade;

import android.view.View;

class ForceUpgradeClickListener implements View.OnClickListener {
    final UpgradeDialogViews views;
    ForceUpgradeClickListener(final UpgradeDialogViews views) {
        this.views = views;
    }

    @Override
    public void onClick(View view) {
        views.dialog.startUpgrade();
    }
}
