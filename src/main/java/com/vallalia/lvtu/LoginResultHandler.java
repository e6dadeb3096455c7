/*
 * Handler callback that ends the login screen according to the message code. -1 finishes with
 * RESULT_OK, 0 shows a short failure toast and finishes with RESULT_CANCELED, and any other code
 * only closes the loading dialog.
 */
package com.vallalia.lvtu;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.vallalia.lvtu.utils.ToastUtils;

class LoginResultHandler implements Handler.Callback {
    final AuthActivity activity;

    LoginResultHandler(final AuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(final Message message) {
    	// The dialog is dismissed before the code is checked, so it closes for every message,
    	// including unknown codes.
    	activity.loadingDialog.dismiss();
        if (message.what == -1) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else if (message.what == 0) {
        	activity.loadingDialog.dismiss();
            activity.setResult(Activity.RESULT_CANCELED);
            ToastUtils.showShort(activity, "登录失败");
            activity.finish();
        }
        // Returning true marks the message as handled.
        return true;
    }
}
