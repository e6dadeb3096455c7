/*
 * Calls the page's _SetPraiseData JavaScript function with the current user id;
 * InstantShareWebListener uses it for praise links after the dialog step.
 */
package com.vallalia.lvtu.instant;

import android.webkit.WebView;

import com.vallalia.lvtu.protocol.ProtocolApi;

class PraiseRunnable implements Runnable {

    final InstantShareWebListener listener;
    final WebView webView;

    PraiseRunnable(InstantShareWebListener listener, WebView webView) {
        this.listener = listener;
        this.webView = webView;
    }

    @Override
    public void run() {
        if (webView != null) {
            webView.loadUrl(String.format("javascript:_SetPraiseData('%s')", ProtocolApi.getCurrentUserId()));
        }
    }
}
