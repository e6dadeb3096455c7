/*
 * Posted after a request-73 result: sets result -1, the value of Activity.RESULT_OK, together with
 * the returned intent, and finishes the fragment's activity.
 */
package com.vallalia.lvtu.fragment;

import android.content.Intent;

class FinishWithResultRunnable2
extends Object implements Runnable {

	final Intent intent;
	final ExperienceFragment fragment;
	
	FinishWithResultRunnable2(ExperienceFragment experiencefragment,Intent intent) {
		fragment = experiencefragment;
		this.intent = intent;
	}

	@Override
	public void run() {
		fragment.getActivity().setResult(-1,intent);
		fragment.getActivity().finish();
	}
}
