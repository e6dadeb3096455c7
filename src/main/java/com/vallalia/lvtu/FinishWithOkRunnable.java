/*
 * Finishes QunarLogonActivity with RESULT_OK; the result is set first so the caller receives it
 * when the activity closes.
 */
package com.vallalia.lvtu;

import android.app.Activity;

class FinishWithOkRunnable implements Runnable {

	final QunarLogonActivity activity;
	FinishWithOkRunnable(QunarLogonActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}	
}
