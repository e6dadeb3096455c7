/*
 * Click listener holding a GestureWebView; its onClick has an empty body, so clicks it receives
 * change nothing.
 */
package com.vallalia.lvtu.instant;

import android.view.View;

class WebViewClickListener implements View.OnClickListener {
    final GestureWebView webView;

    WebViewClickListener(GestureWebView webView1) {
        webView = webView1;
    }

    @Override
    public void onClick(View v) {
    }
}
