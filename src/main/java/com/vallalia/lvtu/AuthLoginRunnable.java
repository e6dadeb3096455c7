/*
 * Starts the main login through AuthActivity's auth helper with an object callback, so the login
 * result lands in AuthLoginCallback.
 */
package com.vallalia.lvtu;

class AuthLoginRunnable implements Runnable {

final AuthActivity activity;
AuthLoginRunnable(AuthActivity activity) {
	this.activity = activity;
}

@Override
public void run() {
	activity.authHelper.loginWithObjectCallback(activity, new AuthLoginCallback(activity));
}
}
