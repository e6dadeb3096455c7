/*
 * Callbacks for a host of the web view: page start, finish, errors and resource loads, URL
 * overrides, and requests to go back, open the camera or run work on the activity.
 */
package com.vallalia.lvtu;

import android.webkit.WebView;

public interface WebViewListener {

    void onBackRequested();

    void onPageStarted(WebView view);

    void onReceivedError(WebView view, int errorCode, String description, String failingUrl);

    void onPageFinished(WebView view, String url);

    void runOnActivity(Runnable r);

    void openCamera();

    boolean shouldOverrideUrlLoading(WebView view, String url);

    void onLoadResource(WebView view, String url);
}
