/*
 * Connects the comment page to the native composer. Links with host openInstantComment fill the
 * input with their text parameter and raise the keyboard, and closeInstantComment hides the
 * keyboard. Script work goes to DialogHelper2 and camera requests to CameraActivity.
 */
package com.vallalia.lvtu.instant;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.vallalia.lvtu.WebViewListener;

class CommentWebCallback implements WebViewListener {
    final CommentFragment fragment;

    CommentWebCallback(CommentFragment fragment1) {
        fragment = fragment1;
    }

    @Override
    public void onBackRequested() {
    }

    @Override
    public void onPageStarted(WebView v) {
    }

    @Override
    public void onReceivedError(WebView v, int errorCode, String description, String failingUrl) {
    }

    @Override
    public void onPageFinished(WebView v, String url) {
    }

    @Override
    public void runOnActivity(Runnable r) {
        DialogHelper2.showDialogThen(fragment.getActivity(), r);
    }

    @Override
    public void openCamera() {
        Intent intent = new Intent(fragment.getActivity(), CameraActivity.class);
        // Started from the activity with request code 8, so the result arrives in the activity's
        // onActivityResult, not in this fragment's.
        fragment.getActivity().startActivityForResult(intent, 8);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView v, String url) {
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if("openInstantComment".equals(host)) {
            String text = uri.getQueryParameter("text");
            fragment.showComment(text);
        } else if("closeInstantComment".equals(host)) {
            fragment.hideKeyboard();
        }
        // Returns true for every URL, whatever its host.
        return true;
    }

    @Override
    public void onLoadResource(WebView v, String url) {
    }
}
