/*
 * Callbacks for a host of the web view: page load events, errors, URL overrides, and requests to
 * close, open the camera, take focus or run work with a dialog.
 */
package com.vallalia.lvtu;

import android.webkit.WebView;

public interface LvtuWebListener {

    boolean shouldOverrideUrlLoading(WebView view, String url);

    void onPageStarted(WebView view, String url);

    void onPageFinished(WebView view, String url);

    void onClose();

    void onOpenCamera();

    void runWithDialog(Runnable r);

    void onReceivedError(WebView view, int errorCode, String description, String failingUrl);

    void onRequestFocus(WebView view);
}
