/*
 * Wraps the Weibo SDK's WeiboAuth for sign-in and the Weibo app's send activity for picture
 * sharing. login and bind both authorize through an AccountListener, which turns the auth bundle
 * into a token and uid, or into a failure. With those, login signs in to the app server, while
 * bind stores them on the player and pairs the account. shareImage works without the SDK, through
 * an ACTION_SEND intent aimed at the Weibo package.
 */
package com.vallalia.lvtu.share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import com.sina.weibo.sdk.a.d;
import com.sina.weibo.sdk.auth.WeiboAuth;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;
import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.protocol.ApiResult;
import com.vallalia.lvtu.protocol.ObjectCallback;
import com.vallalia.lvtu.protocol.ProtocolApi;
import com.vallalia.lvtu.protocol.TaskCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Sina Weibo sign-in, binding and picture sharing.
 */
public class WeiboShare {

	final static String appKey = "YOUR_WEIBO_APP_KEY";
	final static String redirectUrl = "http://www.sina.com";
	final static String scope = "all";
	final static String WEIBO_PACKAGE = "com.sina.weibo";

	Context context;
	/**
	 * Built once in the constructor from the fixed key, redirect and scope; both authorize
	 * overloads go through it.
	 */
	WeiboAuth weiboAuth;

	public WeiboShare(Context context) {
		this.context = context;
		this.weiboAuth = new WeiboAuth(context, appKey, redirectUrl, scope);
	}

	public boolean isWeiboInstalled() {
		try {
			// Only presence is checked; NameNotFoundException means the package is absent.
			context.getPackageManager().getPackageInfo(WEIBO_PACKAGE, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public void authorize(Activity activity, d listener) {
		weiboAuth.anthorize(listener);
	}

	public void authorize(Activity activity, WeiboAuthListener listener) {
		weiboAuth.anthorize(listener);
	}

	/**
	 * Signs in to Weibo, then logs in to the app server with the Weibo account.
	 */
	public void login(Activity activity, final ObjectCallback<ApiResult.LoginResult> callback) {
		// The server is reached only when the auth bundle carried a non-empty token and uid. A
		// cancel, an SDK error or a missing value ends in callback.fail().
		authorize(activity, new AccountListener() {
			void onAccount(String token, String uid) {
				ProtocolApi.loginWeibo(token, uid, callback);
			}

			void onFailed() {
				callback.fail();
			}
		});
	}

	/**
	 * Signs in to Weibo, then binds the Weibo account to the current user.
	 */
	public void bind(Activity activity, final TaskCallback callback) {
		authorize(activity, new AccountListener() {
			void onAccount(String token, String uid) {
				// Token and uid are stored on the player before the pairing request is sent, so
				// they stay set whatever the pairing reply is.
				LvtuApplication.getInstance().getPlayer().setToken(token);
				LvtuApplication.getInstance().getPlayer().setWeiboUid(uid);
				ProtocolApi.requestPair(token, uid, callback);
			}

			void onFailed() {
				callback.fail();
			}
		});
	}

	/**
	 * Hands the picture to the Weibo app. Returns -1 when the Weibo app is not installed.
	 */
	public int shareImage(Bitmap bitmap) {
		// Return codes: -1 means Weibo is not installed, 0 means the image could not be written or
		// no activity took the intent, and 1 means the intent was started.
		if (!isWeiboInstalled()) {
			return -1;
		}
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("image/*");
		intent.setPackage(WEIBO_PACKAGE);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// With a null bitmap the intent is sent without EXTRA_STREAM.
		if (bitmap != null) {
			try {
				// The file name in the cache dir is fixed, so each share overwrites the previous
				// file.
				File file = new File(context.getCacheDir(), "weibo_share.jpg");
				FileOutputStream out = new FileOutputStream(file);
				bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
				out.close();
				intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
			} catch (IOException e) {
				return 0;
			}
		}
		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			return 0;
		}
		return 1;
	}

	abstract static class AccountListener implements WeiboAuthListener {

		abstract void onAccount(String token, String uid);

		abstract void onFailed();

		@Override
		public void onComplete(Bundle values) {
			String token = values.getString("access_token");
			String uid = values.getString("uid");
			// An empty string counts as missing, so either value being absent or empty ends in
			// onFailed.
			if (token == null || token.length() == 0 || uid == null || uid.length() == 0) {
				onFailed();
			} else {
				onAccount(token, uid);
			}
		}

		@Override
		public void onCancel() {
			onFailed();
		}

		@Override
		public void onWeiboException(WeiboException e) {
			onFailed();
		}
	}
}
