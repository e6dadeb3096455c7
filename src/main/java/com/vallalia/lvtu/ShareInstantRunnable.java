/*
 * Runnable that opens the given URL through Navigator.openLvtuPage using the web view's context,
 * then logs stats event 39.
 */
package com.vallalia.lvtu;

import android.webkit.WebView;

import com.vallalia.lvtu.instant.InstantStats;
import com.vallalia.lvtu.instant.Navigator;

class ShareInstantRunnable implements Runnable {
    final LvtuWebview webview;
    final WebView view;
    final String url;

    ShareInstantRunnable(final LvtuWebview webview,
            final WebView view, final String url) {
        this.webview = webview;
        this.view = view;
        this.url = url;
    }

    @Override
    public void run() {
        Navigator.openLvtuPage(view.getContext(), url);
        InstantStats.logEvent(39);
    }
}
