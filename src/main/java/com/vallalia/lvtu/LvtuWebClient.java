/*
 * WebViewClient that relays page events to the owning LvtuWebview's webClientListener before the
 * default handling runs. Links whose scheme is ugcapp go to the webview's own handler instead of
 * being loaded.
 */
package com.vallalia.lvtu;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class LvtuWebClient extends WebViewClient {

	LvtuWebClient(LvtuWebview lvtuwebview) {
		webview = lvtuwebview;
	}

	@Override
	public void onLoadResource(WebView webview, String s) {
		this.webview.webClientListener.onLoadResource(webview, s);
		super.onLoadResource(webview, s);
	}

	@Override
	public void onPageFinished(WebView webview, String s) {
		this.webview.webClientListener.onPageFinished(webview, s);
		super.onPageFinished(webview, s);
	}

	@Override
	public void onReceivedError(WebView webview, int i, String s, String s1) {
		this.webview.webClientListener.onReceivedError(webview, i, s, s1);
		super.onReceivedError(webview, i, s, s1);
	}

	@Override
	public WebResourceResponse shouldInterceptRequest(WebView webview, String s) {
		return super.shouldInterceptRequest(webview, s);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView webview, String s) {
		// Both listener hooks fire for every navigation, including empty URLs and ugcapp links,
		// before any routing decision is made.
		this.webview.webClientListener.beforeOverrideUrlLoading(webview);
		this.webview.webClientListener.onOverrideUrlLoading(webview, s);
		if (!TextUtils.isEmpty(s)) {
			String s1 = Uri.parse(s).getScheme();
			// 应用内部协议由页面自行处理
			if (s1.toLowerCase().equals("ugcapp"))
				this.webview.handleUgcAppUrl(webview, s);
			else
				return super.shouldOverrideUrlLoading(webview, s);
		}
		// Returning true tells WebView not to load the URL itself; this is reached for empty URLs
		// and after an ugcapp link has been handled.
		return true;
	}

	final LvtuWebview webview;
}
