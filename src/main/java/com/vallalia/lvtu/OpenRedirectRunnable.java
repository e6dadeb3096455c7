/*
 * Runnable that opens ContainerActivity hosting OptimizeController, then loads the redirect target
 * taken from the URI query into the LvtuWebview.
 */
package com.vallalia.lvtu;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.vallalia.lvtu.fragment.OptimizeController;

class OpenRedirectRunnable implements Runnable {
    final LvtuWebview webview;
    final Uri uri;
    final WebView view;

    OpenRedirectRunnable(final LvtuWebview webview, final Uri uri,
            final WebView view) {
        this.webview = webview;
        this.uri = uri;
        this.view = view;
    }

    @Override
    public void run() {
        String name = "activity_content";
        // Every "redirectUrl=" is removed from the raw query, so "redirectUrl=/a/b" gives "/a/b".
        // Any other parameters stay in the string. A URI with no query makes getQuery return null,
        // and replace then throws.
        String url = uri.getQuery().replace("redirectUrl=", "");
        final Intent intent = new Intent(view.getContext(),
                ContainerActivity.class);
        intent.putExtra(name, OptimizeController.class.getName());
        view.getContext().startActivity(intent);
        // The load is started right after the activity start is requested. startActivity returns
        // before the new screen appears.
        webview.loadUrl(url);
    }
}
