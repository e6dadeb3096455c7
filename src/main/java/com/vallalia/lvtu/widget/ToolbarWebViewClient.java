/*
 * Relays page events from the WebView to the toolbar's webCallback, then updates the toolbar. The
 * reload button is unselected while a page loads, so a tap stops the load, and selected once the
 * page finishes or fails, so a tap reloads. The back and forward buttons are refreshed after every
 * event, before the default WebViewClient handling runs.
 */
package com.vallalia.lvtu.widget;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class ToolbarWebViewClient extends WebViewClient {

	final WebToolbar toolbar;

	ToolbarWebViewClient(final WebToolbar toolbar) {
		this.toolbar = toolbar;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		toolbar.webCallback.onPageFinish(view, url);
		toolbar.reloadButton.setSelected(true);
		toolbar.updateNavButtons();
		super.onPageFinished(view, url);
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		toolbar.webCallback.onPageStart(view, url, favicon);
		toolbar.reloadButton.setSelected(false);
		toolbar.updateNavButtons();
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		toolbar.webCallback.onError(view, errorCode, description, failingUrl);
		toolbar.reloadButton.setSelected(true);
		toolbar.updateNavButtons();
		super.onReceivedError(view, errorCode, description, failingUrl);
	}

	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
		toolbar.webCallback.onSslError(view, handler, error);
		toolbar.reloadButton.setSelected(true);
		toolbar.updateNavButtons();
		super.onReceivedSslError(view, handler, error);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Decided entirely by the callback, with no super call; true means the WebView does not
		// load the URL.
		return toolbar.webCallback.shouldOverride(view, url);
	}
}
