/*
 * Posted from onActivityResult for request 73: sets RESULT_OK with the returned intent as the host
 * activity's result, then finishes it.
 */
package com.vallalia.lvtu.fragment;

import android.app.Activity;
import android.content.Intent;

class FinishWithIntentRunnable implements Runnable {

	final ExperienceListFragment fragment;
	final Intent intent;

	FinishWithIntentRunnable(ExperienceListFragment fragment, Intent intent) {
		this.fragment = fragment;
		this.intent = intent;
	}

	public void run() {
		fragment.getActivity().setResult(Activity.RESULT_OK, intent);
		fragment.getActivity().finish();
	}
}
