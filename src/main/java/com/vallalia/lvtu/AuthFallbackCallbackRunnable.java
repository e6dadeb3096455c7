/*
 * Runs the fallback helper's bind step for AuthActivity and hands completion to an
 * AuthActionCallback, which then fetches the bind list.
 */
package com.vallalia.lvtu;

class AuthFallbackCallbackRunnable implements Runnable {

final AuthActivity activity;
AuthFallbackCallbackRunnable(AuthActivity activity) {
	this.activity = activity;
}

@Override
public void run() {			
	activity.fallbackHelper.bind(activity, new AuthActionCallback(activity));
}

}
