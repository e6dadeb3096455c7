/*
 * Callback contract for a web page's lifecycle, URL overriding, retry and reset, and running work
 * on a JS thread. NO_OP offers a shared implementation that does nothing.
 */
package com.vallalia.lvtu;

import android.webkit.WebView;

public interface WebViewCallback {
    void onReceivedError(WebView view,
            int errorCode,
            String description,
            String failingUrl);

    void onPageStarted(WebView view, String url);

    void onPageFinished(WebView view, String url);

    void onPageReady(WebView view);

    boolean shouldOverrideUrl(WebView view, String url);
    
    void onRetry();
    
    void onReset();

    void runOnJsThread(Runnable r);

    /**
     * Interface fields are implicitly public static final, so every use refers to the same single
     * instance.
     */
    NoOpWebViewCallback NO_OP = new NoOpWebViewCallback();
}
