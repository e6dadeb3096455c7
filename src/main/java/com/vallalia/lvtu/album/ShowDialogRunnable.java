/*
 * Builds the upgrade dialog on the relay's handler thread with the relay's context and shows it;
 * when UpgradeDialog.create returns null, nothing is shown.
 */
package com.vallalia.lvtu.album;

import com.vallalia.lvtu.upgrade.UpgradeDialog;

class ShowDialogRunnable implements Runnable {

	ShowDialogRunnable(DialogRelay dialogrelay, String s, String s1, boolean flag, String s2,
			String s3) {
		dialog = dialogrelay;
		title = s;
		info = s1;
		forceUpgrade = flag;
		downloadUrl = s2;
		apkPath = s3;
	}

	@Override
	public void run() {
		UpgradeDialog upgradedialog = UpgradeDialog.create(
				dialog.context, title, info, forceUpgrade,
				downloadUrl, apkPath);
		if (upgradedialog != null)
			upgradedialog.show();
	}

	final String apkPath;
	final DialogRelay dialog;
	final String downloadUrl;
	final boolean forceUpgrade;
	final String info;
	final String title;
}
