/*
 * WebViewProgressCallback that ignores both progress and title updates; it backs the shared NO_OP
 * instance on the interface.
 */
package com.vallalia.lvtu;

import android.webkit.WebView;

class NoOpWebViewProgressCallback implements WebViewProgressCallback {

    @Override
    public void onProgressChanged(final WebView webView, final int newProgress) {
        // empty

    }

    @Override
    public void onReceivedTitle(final WebView webView, final String title) {
        // empty

    }

}
