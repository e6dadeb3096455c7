/*
 * Hosts a WebToolbar's web view in a fragment. onCreateView inflates the layout and finds the
 * toolbar, and onViewCreated registers this fragment as the toolbar's WebCallback and loads the
 * intent's url extra. Back presses step back through web history before BaseFragment handles them.
 * Of the callbacks, only progress updates do anything, and shouldOverride returns false so the web
 * view follows every link itself.
 */
package com.vallalia.lvtu.fragment;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import com.vallalia.lvtu.R;
import com.vallalia.lvtu.widget.WebCallback;
import com.vallalia.lvtu.widget.WebToolbar;

public class FragmentRouter extends BaseFragment
        implements WebCallback {
    /**
     * Intent extra key that onViewCreated reads the start address from.
     */
    public static String URL_KEY = "url";
    WebToolbar toolbar;

    @Override
    public boolean isInterceptingBack() {
        // Consumes the back press while the web view has history, so BaseFragment decides only
        // once no earlier page is left.
        if (toolbar.getWebView().canGoBack()) {
            toolbar.getWebView().goBack();
            return true;
        } else {
            return super.isInterceptingBack();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(2130903138, container, false);
        toolbar = (WebToolbar) v.findViewById(R.id.toolbar);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        toolbar.setWebCallback(this);

        String url = getActivity().getIntent().getStringExtra(URL_KEY);
        // A missing or empty extra leaves the web view blank instead of loading anything.
        if (!TextUtils.isEmpty(url)) {
            toolbar.getWebView().loadUrl(url);
        }

        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onError(WebView view, int errorCode, String description, String failingUrl) {

    }

    @Override
    public void onProgress(WebView view, int newProgress) {
        // Progress is applied only while the bar is visible; nothing in this class shows or hides
        // the bar.
        if (toolbar.getProgressBar().getVisibility() == View.VISIBLE) {
            toolbar.getProgressBar().setProgress(newProgress);
        }
    }

    @Override
    public void onSslError(WebView view, SslErrorHandler handler, SslError error) {

    }

    @Override
    public void onTitle(WebView view, String title) {

    }

    @Override
    public void onPageStart(WebView view, String url, Bitmap favicon) {

    }

    @Override
    public void onPageFinish(WebView view, String url) {

    }

    @Override
    public boolean shouldOverride(WebView view, String url) {
        return false;
    }
}
