/*
 * WebViewCallback that does nothing for every event; it backs the shared NO_OP instance on the
 * interface. runOnJsThread drops the runnable without running it, and shouldOverrideUrl returns
 * true for every view and URL.
 */
package com.vallalia.lvtu;

import android.webkit.WebView;

class NoOpWebViewCallback implements WebViewCallback {

    @Override
    public void onReceivedError(final WebView view,
            final int errorCode,
            final String description,
            final String failingUrl) {
        // empty
    }

    @Override
    public void onPageStarted(final WebView view, final String url) {
        // empty
    }

    @Override
    public void onPageFinished(final WebView view, final String url) {
        // empty
    }

    @Override
    public void runOnJsThread(final Runnable r) {
        // empty
    }

    @Override
    public boolean shouldOverrideUrl(final WebView view, final String url) {
        // The same true is returned whatever the view or url.
        return true;
    }

    @Override
    public void onPageReady(final WebView view) {
        // empty
    }

	@Override
	public void onRetry() {
		// empty
	}

    @Override
    public void onReset() {
        // empty
    }
}
