/*
 * onCreate reads the two extras, shows a cancelable progress dialog, and posts one of four
 * runnables to the handler, chosen by auth and type. The handler's messages go to
 * LoginResultHandler.
 */
package com.vallalia.lvtu;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;

import com.vallalia.lvtu.protocol.ApiResult.BindListResult;
import com.vallalia.lvtu.protocol.ObjectCallback;
import com.vallalia.lvtu.share.QqShareHelper;
import com.vallalia.lvtu.share.WeiboShare;

/**
 * Logs in (extra "type" 1) or binds an account (type 2) through QQ (extra "auth" 1) or Sina
 * Weibo (auth 2), and finishes with RESULT_OK or RESULT_CANCELED.
 */
public class AuthActivity extends BaseActivity {

	Handler handler;
	QqShareHelper authHelper;
	WeiboShare fallbackHelper;
	ProgressDialog loadingDialog;
	ObjectCallback<BindListResult> bindCallback;
	int authType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Any auth value other than 2, including a missing extra, takes the QQ path.
		authType = getIntent().getIntExtra("auth", 1);
		int type = getIntent().getIntExtra("type", 1);
		handler = new Handler(new LoginResultHandler(this));
		bindCallback = new AuthBindListCallback(this);
		// The dialog can be cancelled, and cancelling goes to AuthCancelListener.
		loadingDialog = ProgressDialog.show(this, null, "正在登录...", true, true, new AuthCancelListener(this));
		if (authType == 2) {
			fallbackHelper = new WeiboShare(this);
			// Posted rather than run here, so the auth work starts only after onCreate has
			// returned; type 2 picks the bind variant, any other type the login one.
			handler.post(type == 2 ? new AuthFallbackCallbackRunnable(this) : new AuthFallbackRunnable(this));
		} else {
			authHelper = new QqShareHelper(this);
			handler.post(type == 2 ? new AuthWithLoginCallbackRunnable(this) : new AuthLoginRunnable(this));
		}
	}
}
