/*
 * Drives the instant web page. When a page finishes, its title is copied into the fragment's title
 * bar. A link with host urlInstantIndex returns its parsed URL parameters to the caller as the
 * CityReselect extra and closes the activity.
 */
package com.vallalia.lvtu.instant;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.vallalia.lvtu.LvtuWebview;
import com.vallalia.lvtu.WebViewListener;

class InstantWebCallback implements WebViewListener {
    final InstantWebFragment fragment;

    InstantWebCallback(InstantWebFragment fragment1) {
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
        // A page can finish after the fragment has left its activity, so the title bar is touched
        // only while an activity is attached.
        if (fragment.getActivity() != null) {
            fragment.getTitleBar().setTitle(v.getTitle());
        }
    }

    @Override
    public void runOnActivity(Runnable r) {
        DialogHelper2.showDialogThen(fragment.getActivity(), r);
    }

    @Override
    public void openCamera() {
        Intent intent = new Intent(fragment.getActivity(), CameraActivity.class);
        fragment.getActivity().startActivityForResult(intent, 8);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView v, String url) {
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if ("urlInstantIndex".equals(host)) {
            Intent intent = new Intent();
            intent.putExtra("CityReselect", LvtuWebview.parseUrlParams(url));
            // Result code -1 equals Activity.RESULT_OK, so the caller receives a successful result
            // that carries CityReselect.
            fragment.getActivity().setResult(-1, intent);
            fragment.getActivity().finish();
        }
        return false;
    }

    @Override
    public void onLoadResource(WebView v, String url) {
    }
}
