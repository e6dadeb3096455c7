/*
 * Hides the soft keyboard belonging to QunarLogonActivity's account field; as a Runnable it can be
 * posted so that it runs once the field has a window token.
 */
package com.vallalia.lvtu;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

class HideSoftInputRunnable implements Runnable {

	final QunarLogonActivity activity;
	
	HideSoftInputRunnable(QunarLogonActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		InputMethodManager inputManager = (InputMethodManager)activity.accountInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		inputManager.hideSoftInputFromWindow(activity.accountInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
	}
}
