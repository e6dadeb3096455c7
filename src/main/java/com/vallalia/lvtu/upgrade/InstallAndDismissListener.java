/*
 * On click, stores the dialog's apkPath string as the saved version through
 * UpgradeUtil.saveVersion, then dismisses the dialog.
 */
package com.vallalia.lvtu.upgrade;

import android.view.View;

class InstallAndDismissListener implements View.OnClickListener {
    final UpgradeDialogViews views;
    InstallAndDismissListener(final UpgradeDialogViews views) {
        this.views = views;
    }

    @Override
    public void onClick(View view) {
        UpgradeUtil.saveVersion(views.dialog.apkPath);
        this.views.dialog.dismiss();
    }
}
