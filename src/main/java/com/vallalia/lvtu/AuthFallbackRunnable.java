/*
 * Starts a login through AuthActivity's fallback helper; the result flows into AuthLoginCallback,
 * which builds and saves the new player.
 */
package com.vallalia.lvtu;

class AuthFallbackRunnable implements Runnable {

final AuthActivity activity;
AuthFallbackRunnable(AuthActivity activity) {
	this.activity = activity;
}

@Override
public void run() {
    activity.fallbackHelper.login(activity, new AuthLoginCallback(activity));
}
	
}
