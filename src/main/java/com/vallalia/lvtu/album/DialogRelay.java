/*
 * Upgrade listener that passes each available-upgrade notice to the stored handler, where
 * ShowDialogRunnable shows the dialog.
 */
package com.vallalia.lvtu.album;

import android.content.Context;
import android.os.Handler;

import com.vallalia.lvtu.upgrade.UpgradeListener;

final class DialogRelay implements UpgradeListener {

	DialogRelay(Handler handler1, Context context1) {
		handler = handler1;
		context = context1;
	}

	@Override
	public void onUpgradeAvailable(String s, String s1, String s2, boolean flag, String s3) {
		// s3 becomes the download URL and s2 the APK path in ShowDialogRunnable's argument order.
		handler.post(new ShowDialogRunnable(this, s, s1, flag, s3, s2));
	}

	final Context context;
	final Handler handler;
}
