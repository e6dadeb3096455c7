/*
 * Runnable that loads a URL into the given WebView when run, and does nothing when the URL is
 * empty.
 */
package com.vallalia.lvtu;

import android.webkit.WebView;

class LoadUrlRunnable implements Runnable {
    final LvtuWebview webview;
    final String url;
    final WebView view;
    
    LoadUrlRunnable(final LvtuWebview webview, final String url, final WebView view) {
        this.webview = webview;
        this.url = url;
        this.view = view;
    }
    
    @Override
    public void run() {
        // An empty string skips loading. A null url would throw here, because isEmpty is called on
        // it.
        if(!url.isEmpty()) {
            view.loadUrl(url);
        }
    }
}
