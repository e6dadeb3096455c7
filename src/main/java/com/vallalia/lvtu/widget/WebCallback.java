/*
 * Events that WebToolbar's web and chrome clients hand on, so that a screen can change the
 * toolbar's reactions through setWebCallback.
 */
package com.vallalia.lvtu.widget;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

public interface WebCallback {

    public void onProgress(WebView view, int newProgress);

    public void onError(WebView view, int errorCode, String description, String failingUrl);

    public void onSslError(WebView view, SslErrorHandler handler, SslError error);

    public void onTitle(WebView view, String title);

    public void onPageStart(WebView view, String url, Bitmap favicon);

    /**
     * Return true when the URL was handled here and the WebView must not load it; false lets the
     * WebView load it.
     */
    public boolean shouldOverride(WebView view, String url);

    public void onPageFinish(WebView view, String url);

}
