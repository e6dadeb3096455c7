/*
 * Default WebCallback that WebToolbar installs. It moves the toolbar's progress bar, shows the
 * optional custom view on load errors and hides it when a page starts. It also copies page titles
 * to the hosting activity and sends non-http links to the toolbar's scheme handlers.
 */
package com.vallalia.lvtu.widget;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import java.util.Iterator;

public class DefaultWebCallback implements WebCallback {

    final WebToolbar toolbar;

    public DefaultWebCallback(WebToolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public void onProgress(WebView view, int newProgress) {
        // Progress is applied only while the bar is VISIBLE. This class itself only hides the bar:
        // INVISIBLE on start when hideProgressOnStart is set, GONE on finish.
        if(toolbar.progressBar.getVisibility()== View.VISIBLE)
            toolbar.progressBar.setProgress(newProgress);
    }

    @Override
    public void onError(WebView view, int errorCode, String description, String failingUrl) {
        if(toolbar.customView != null)
            toolbar.customView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSslError(WebView view, SslErrorHandler handler, SslError error) {
        if(toolbar.customView != null)
            toolbar.customView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTitle(WebView view, String title) {
        // ActionBarActivity is tested first because it is itself an Activity; any other context
        // leaves the title unchanged.
        if (view.getContext() instanceof android.support.v7.app.ActionBarActivity) {
            ((android.support.v7.app.ActionBarActivity) view.getContext()).
                    getSupportActionBar()
                    .setTitle(title);
        } else if (view.getContext() instanceof Activity) {
            ((Activity)view.getContext()).setTitle(title);
        }
    }

    @Override
    public void onPageStart(WebView view, String url, Bitmap favicon) {
        if(toolbar.customView != null)
            toolbar.customView.setVisibility(View.GONE);
        if(toolbar.hideProgressOnStart)
            toolbar.progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public boolean shouldOverride(WebView view, String url) {
        Uri uri = Uri.parse(url);
        if (uri.getScheme().equalsIgnoreCase("http") || uri.getScheme()
                .equalsIgnoreCase("https")) {
            return false;
        } else {
            Iterator<SchemeHandler> it = toolbar.schemeHandlers.iterator();
            while (it.hasNext()) {
                if (it.next().handleScheme(view, uri)) {
                    return true;
                }
            }
        }
        // An unmatched custom scheme also returns false, which leaves it to the WebView.
        return false;
    }

    @Override
    public void onPageFinish(WebView view, String url) {
        toolbar.progressBar.setVisibility(View.GONE);
    }
}
