/*
 * Forwards download events to an UpgradeDialog. Progress numbers go to its bar, the message goes
 * to the install button as the file path, and a failure dismisses the dialog.
 */
package com.vallalia.lvtu.upgrade;

import com.vallalia.lvtu.protocol.StringProgressCallback;

class DownloadCallback extends StringProgressCallback {
    final UpgradeDialog dialog;

    DownloadCallback(final UpgradeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onUpdate(int current, long total) {
        dialog.updateProgress(current, total);
    }

    @Override
    public void onMessage(String message) {
        dialog.showInstallButton(message);
    }

    @Override
    public void onFailure() {
        dialog.dismiss();
    }
}
