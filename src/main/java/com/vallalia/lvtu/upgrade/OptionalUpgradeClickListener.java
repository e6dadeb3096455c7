/*
 * Starts the download from the upgrade button of an optional-upgrade dialog, doing the same as the
 * forced-upgrade listener.
 */
package com.vallalia.lvtu.upgrade;

import android.view.View;

class OptionalUpgradeClickListener implements View.OnClickListener {
    final UpgradeDialogViews views;
    OptionalUpgradeClickListener(final UpgradeDialogViews views) {
        this.views = views;
    }
    @Override
    public void onClick(View view) {
        views.dialog.startUpgrade();
    }
}
