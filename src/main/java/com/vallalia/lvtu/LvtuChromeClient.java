/*
 * Chrome client that passes page progress and title changes to the owning LvtuWebview's
 * chromeClientListener and swallows every console message.
 */
package com.vallalia.lvtu;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class LvtuChromeClient extends WebChromeClient {

	LvtuChromeClient(LvtuWebview lvtuwebview) {
		webview = lvtuwebview;
	}

	@Override
	public boolean onConsoleMessage(ConsoleMessage consolemessage) {
		// Returning true marks the message as handled, so WebView does not log it itself.
		return true;
	}

	@Override
	public void onProgressChanged(WebView webview, int i) {
		this.webview.chromeClientListener.onProgressChanged(webview, i);
	}

	@Override
	public void onReceivedTitle(WebView webview, String s) {
		this.webview.chromeClientListener.onReceivedTitle(webview, s);
	}

	final LvtuWebview webview;
}
