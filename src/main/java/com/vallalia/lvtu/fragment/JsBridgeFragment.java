/*
 * WebFragment whose onViewCreated, after the parent's, sets a LoginHost as the web view's bridge
 * listener.
 */
package com.vallalia.lvtu.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

public class JsBridgeFragment extends WebFragment {
    @SuppressLint("JavascriptInterface")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        webView.setBridgeListener(new LoginHost(this));
    }
}
