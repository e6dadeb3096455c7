/*
 * Callback for a WebView's loading progress and page title, with NO_OP as a shared instance that
 * does nothing.
 */
package com.vallalia.lvtu;

import android.webkit.WebView;

public interface WebViewProgressCallback {
    
    void onProgressChanged(WebView webView, int newProgress);
    
    void onReceivedTitle(WebView webView, String title);
    
    /**
     * Implicitly public static final, so one instance is shared by every caller.
     */
    NoOpWebViewProgressCallback NO_OP = new NoOpWebViewProgressCallback();
}
