/*
 * When a dialog tied to AuthActivity is cancelled, it reports this to the activity handler as
 * message 0, the same code the auth failure callbacks send.
 */
package com.vallalia.lvtu;

import android.content.DialogInterface;

class AuthCancelListener implements DialogInterface.OnCancelListener {

final AuthActivity activity;
AuthCancelListener(AuthActivity activity) {
	this.activity = activity;
}

@Override
public void onCancel(DialogInterface dialog) {
	activity.handler.sendEmptyMessage(0);	
}

}
