/*
 * Relays the result of the asynchronous Tencent Weibo post from publishTencentWeibo to a
 * ShareCallback. Completion calls onSuccess. Each of the eight failure kinds (connect timeout,
 * HTTP status, IO, JSON, malformed URL, no network, socket timeout, other) logs the exception and
 * passes its toString() to onError. The callback is called without a null check, so it must be
 * non-null. Every method ignores the state argument.
 */
package com.vallalia.lvtu.share;

import android.util.Log;

import com.tencent.open.HttpStatusException;
import com.tencent.open.NetworkUnavailableException;
import com.tencent.tauth.IRequestListener;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;
import org.json.JSONObject;

class TencentWeiboShareListener implements IRequestListener {
	final QqShareHelper helper;
	final ShareCallback callback;

	TencentWeiboShareListener(QqShareHelper helper, ShareCallback cb) {
		this.helper = helper;
		this.callback = cb;
	}

	@Override
	public void onComplete(JSONObject values, Object state) {
		Log.i("ShareTencentWeibo", "分享成功");
		// The reply values are not examined, so any completed request counts as a success.
		callback.onSuccess();
	}

	@Override
	public void onConnectTimeoutException(ConnectTimeoutException e, Object arg1) {
		Log.e("ShareTencentWeibo", e.toString());
		callback.onError(e.toString());
	}

	@Override
	public void onHttpStatusException(HttpStatusException e, Object arg1) {
		Log.e("ShareTencentWeibo", e.toString());
		callback.onError(e.toString());
	}

	@Override
	public void onIOException(IOException e, Object arg1) {
		Log.e("ShareTencentWeibo", e.toString());
		callback.onError(e.toString());
	}

	@Override
	public void onJSONException(JSONException e, Object arg1) {
		Log.e("ShareTencentWeibo", e.toString());
		callback.onError(e.toString());
	}

	@Override
	public void onMalformedURLException(MalformedURLException e, Object arg1) {
		Log.e("ShareTencentWeibo", e.toString());
		callback.onError(e.toString());
	}

	@Override
	public void onNetworkUnavailableException(NetworkUnavailableException e, Object arg1) {
		Log.e("ShareTencentWeibo", e.toString());
		callback.onError(e.toString());
	}

	@Override
	public void onSocketTimeoutException(SocketTimeoutException e, Object arg1) {
		Log.e("ShareTencentWeibo", e.toString());
		callback.onError(e.toString());
	}

	@Override
	public void onUnknowException(Exception e, Object arg1) {
		Log.e("ShareTencentWeibo", e.toString());
		callback.onError(e.toString());
	}
}
