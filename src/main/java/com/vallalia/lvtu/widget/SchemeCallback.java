package com.vallalia.lvtu.widget;

import android.webkit.WebView;

import java.util.Map;

public interface SchemeCallback {

    /**
     * Handle a scheme that's been triggered.
     * @param webView source webView.
     * @param url host part of the triggered URI.
     * @param queryParams query params for the scheme
     */
    public void onScheme(WebView webView, String url, Map<String, String> queryParams);
}
