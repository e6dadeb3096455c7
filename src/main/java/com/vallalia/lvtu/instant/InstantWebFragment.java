/*
 * Supplies the web view for InstantWebFragment2: an LvtuWebview wired to InstantWebCallback. It
 * also hides the title bar menu and enables back.
 */
package com.vallalia.lvtu.instant;

import android.webkit.WebView;

import com.vallalia.lvtu.LvtuWebview;

public class InstantWebFragment extends InstantWebFragment2 {
    @Override
    protected WebView createWebView() {
        LvtuWebview webview = new LvtuWebview(getActivity());
        webview.setWebViewListener(new InstantWebCallback(this));
        getTitleBar().hideMenu();
        getTitleBar().setBackEnabled(true);
        return webview;
    }
}
