/*
 * Bridges GestureWebView events back to InstantFragment. A finished page's title becomes the
 * toolbar title, JS-thread runnables go through DialogHelper2.showDialogThen, and a retry launches
 * the camera. The other callbacks do nothing.
 */
package com.vallalia.lvtu.instant;

import android.content.Intent;
import android.webkit.WebView;

class InstantWebViewCallback implements com.vallalia.lvtu.WebViewCallback {
    final InstantFragment owner;

    InstantWebViewCallback(InstantFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onPageReady(WebView webView) {
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        this.owner.updateTitle(webView.getTitle());
    }

    @Override
    public void runOnJsThread(Runnable runnable) {
        DialogHelper2.showDialogThen(owner.getActivity(), runnable);
    }

    @Override
    public void onRetry() {
        Intent instant = new Intent(owner.getActivity(), CameraActivity.class);
        // Started from the host activity rather than the fragment, so the result goes to the
        // activity's onActivityResult with cameraRequestCode.
        owner.getActivity().startActivityForResult(instant, owner.cameraRequestCode);
    }

    @Override
    public boolean shouldOverrideUrl(WebView webView, String url) {
        return true;
    }

    @Override
    public void onPageStarted(WebView webView, String url) {
    }
}
