/*
 * Bridge listener set by JsBridgeFragment. Only onPageStarted acts, posting an ActivityFinisher
 * through the fragment's handler each time a page starts loading. shouldOverrideUrl returns false
 * for every URL, and the other callbacks are empty.
 */
package com.vallalia.lvtu.fragment;

import android.webkit.WebView;

import com.vallalia.lvtu.WebViewCallback;

class LoginHost implements WebViewCallback {
    final JsBridgeFragment fragment;

    LoginHost(JsBridgeFragment bridgeFragment) {
        fragment = bridgeFragment;
    }


    @Override
    public void onReset() {

    }

    @Override
    public boolean shouldOverrideUrl(WebView view, String url) {
        return false;
    }

    @Override
    public void onPageReady(WebView view) {

    }

    @Override
    public void onPageFinished(WebView view, String url) {
    }

    @Override
    public void onPageStarted(WebView view, String url) {
        fragment.getHandler().post(new ActivityFinisher(this));
    }


    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    }

    @Override
    public void onRetry() {
    }

    @Override
    public void runOnJsThread(Runnable runnable) {
    }
}
