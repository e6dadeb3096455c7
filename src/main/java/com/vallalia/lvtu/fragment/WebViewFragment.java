/*
 * Shows the app's index page in the web view held by a WebToolbar, and lets the back key step back
 * through the page history before leaving. onCreateView must run first, since both other methods
 * read the toolbar it finds.
 */
package com.vallalia.lvtu.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallalia.lvtu.LvtuWebview;
import com.vallalia.lvtu.R;
import com.vallalia.lvtu.widget.WebToolbar;

import org.apache.http.NameValuePair;

public class WebViewFragment extends BaseFragment {

    WebToolbar toolbar;

    @Override
    public boolean isInterceptingBack() {
        boolean flag;
        // Back is consumed while the web view has history; only at the first page does the base
        // class decide.
        if (toolbar.getWebView().canGoBack()) {
            toolbar.getWebView().goBack();
            flag = true;
        } else {
            flag = super.isInterceptingBack();
        }
        return flag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.web_view_layout, container, false);
        toolbar = (WebToolbar) view.findViewById(R.id.webToolbar);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        toolbar.getWebView().loadUrl(LvtuWebview.buildIndexUrl((NameValuePair[]) null));
        super.onViewCreated(view, savedInstanceState);
    }
}
