/*
 * Toggles the soft keyboard using the context of QunarLogonActivity's account field;
 * toggleSoftInput flips the current state, so it shows the keyboard only when the keyboard is
 * hidden.
 */
package com.vallalia.lvtu;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

class ShowSoftInputRunnable implements Runnable {

	final QunarLogonActivity activity;
	
	ShowSoftInputRunnable(QunarLogonActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		InputMethodManager inputManager = (InputMethodManager)activity.accountInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	}
}
