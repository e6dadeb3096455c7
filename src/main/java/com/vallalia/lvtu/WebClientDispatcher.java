/*
 * Each method calls webViewListener, then webListener, then bridgeListener, in that order. The
 * first two are skipped when null; bridgeListener is called without a check, so it must be set
 * before any page event arrives, or a NullPointerException follows.
 */
package com.vallalia.lvtu;

import android.webkit.WebView;

/**
 * Hands the page events of LvtuWebClient on to the listeners set on the web view. The three
 * listener kinds hear the same events under their own names.
 */
class WebClientDispatcher {
    final LvtuWebview webview;

    WebClientDispatcher(LvtuWebview webview) {
        this.webview = webview;
    }

    /**
     * A resource load reaches webListener and bridgeListener as onPageStarted, so they hear it
     * once per loaded resource.
     */
    void onLoadResource(WebView view, String url) {
        if (webview.webViewListener != null) {
            webview.webViewListener.onLoadResource(view, url);
        }
        if (webview.webListener != null) {
            webview.webListener.onPageStarted(view, url);
        }
        webview.bridgeListener.onPageStarted(view, url);
    }

    void onPageFinished(WebView view, String url) {
        if (webview.webViewListener != null) {
            webview.webViewListener.onPageFinished(view, url);
        }
        if (webview.webListener != null) {
            webview.webListener.onPageFinished(view, url);
        }
        webview.bridgeListener.onPageFinished(view, url);
    }

    void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        if (webview.webViewListener != null) {
            webview.webViewListener.onReceivedError(view, errorCode, description, failingUrl);
        }
        if (webview.webListener != null) {
            webview.webListener.onReceivedError(view, errorCode, description, failingUrl);
        }
        webview.bridgeListener.onReceivedError(view, errorCode, description, failingUrl);
    }

    /**
     * Before an override, webViewListener hears onPageStarted, webListener onRequestFocus, and
     * bridgeListener onPageReady.
     */
    void beforeOverrideUrlLoading(WebView view) {
        if (webview.webViewListener != null) {
            webview.webViewListener.onPageStarted(view);
        }
        if (webview.webListener != null) {
            webview.webListener.onRequestFocus(view);
        }
        webview.bridgeListener.onPageReady(view);
    }

    /**
     * The booleans the listeners return are not used here, and this method returns nothing.
     */
    void onOverrideUrlLoading(WebView view, String url) {
        if (webview.webViewListener != null) {
            webview.webViewListener.shouldOverrideUrlLoading(view, url);
        }
        if (webview.webListener != null) {
            webview.webListener.shouldOverrideUrlLoading(view, url);
        }
        webview.bridgeListener.shouldOverrideUrl(view, url);
    }
}
