/*
 * Runs the auth helper's login with a task callback; on completion AuthActionCallback fetches the
 * bind list directly, without the user-info step.
 */
package com.vallalia.lvtu;

class AuthWithLoginCallbackRunnable implements Runnable {

final AuthActivity activity;
AuthWithLoginCallbackRunnable(AuthActivity activity) {
	this.activity = activity;
}

@Override
public void run() {
	activity.authHelper.loginWithTaskCallback(activity, new AuthActionCallback(activity));
}

}
