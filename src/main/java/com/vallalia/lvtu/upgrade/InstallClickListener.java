/*
 * Holds the file path given when the install button was built. On click, it hands that path and
 * the dialog's context to ExifReader.installApk.
 */
package com.vallalia.lvtu.upgrade;

import android.view.View;

class InstallClickListener implements View.OnClickListener {
    final UpgradeDialogViews views;
    final String apkPath;

    InstallClickListener(final UpgradeDialogViews views, final String apkPath) {
        this.views = views;
        this.apkPath = apkPath;
    }
    @Override
    public void onClick(View view) {
        ExifReader.installApk(views.dialog.getContext(), apkPath);
    }
}
