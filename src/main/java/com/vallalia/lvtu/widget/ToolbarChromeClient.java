/*
 * Forwards progress and title events to the toolbar's webCallback before the default handling. The
 * field is read on every event, so a callback set later through setWebCallback receives every
 * event after that.
 */
package com.vallalia.lvtu.widget;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ToolbarChromeClient extends WebChromeClient {
    final WebToolbar toolbar;

    ToolbarChromeClient(final WebToolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        toolbar.webCallback.onProgress(view, progress);
        super.onProgressChanged(view, progress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        toolbar.webCallback.onTitle(view, title);
        super.onReceivedTitle(view, title);
    }
}
