/*
 * Fragment that shows a web page. While its view is created, it builds a WebView, loads the URL
 * from the host activity's intent extra "LvtuUrl", adds the WebView to the container, and then
 * lets the base fragment build the returned view.
 */
package com.vallalia.lvtu.instant;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.vallalia.lvtu.LvtuWebview;
import com.vallalia.lvtu.fragment.BaseFragment;

public class InstantWebFragment2 extends BaseFragment {

    protected WebView webView;

    /**
     * Subclasses can override this to supply another WebView; the default is an LvtuWebview bound
     * to the current activity.
     */
    protected WebView createWebView() {
        return new LvtuWebview(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        Intent intent = getActivity().getIntent();
        webView = createWebView();
        webView.loadUrl(intent.getStringExtra("LvtuUrl"));
        // The web view goes straight into the container rather than into the returned view, so
        // container must not be null here.
        container.addView(webView);
        getTitleBar().setVisible(true);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        getTitleBar().setVisible(true);
        super.onViewCreated(view, savedInstanceState);
    }

}
