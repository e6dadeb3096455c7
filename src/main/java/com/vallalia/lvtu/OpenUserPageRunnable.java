/*
 * Marks the global setting as changed and notifies its observers. It then opens ContainerActivity
 * hosting JsBridgeFragment on the hotel user agreement URL, with a header map carrying the current
 * user id. Finally it resets the web view's bridge listener.
 */
package com.vallalia.lvtu;

import android.content.Intent;
import android.webkit.WebView;

import com.vallalia.lvtu.common.UrlConstants;
import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.fragment.JsBridgeFragment;
import com.vallalia.lvtu.instant.InstantRequest;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

class OpenUserPageRunnable implements Runnable {
    final LvtuWebview webview;
    final WebView view;

    OpenUserPageRunnable(final LvtuWebview webview,
            final WebView view) {
        this.webview = webview;
        this.view = view;
    }

    @Override
    public void run() {
        LvtuApplication.getInstance().getGlobalSetting().setStateChanged(true);
        LvtuApplication.getInstance().getGlobalSetting().notifyObservers();
        final Intent intent = new Intent(view.getContext(),
                ContainerActivity.class);
        String name = "activity_content";
        // ContainerActivity reads "activity_content" to know which fragment class to host.
        intent.putExtra(name, JsBridgeFragment.class.getName());
        intent.putExtra("URL",
                UrlConstants.hotelUserAgreementUrl);
        Map<String, String> headers = new HashMap<String, String>();
        // The user id travels in the header map under the "mylvtuuserid" key.
        headers.put("mylvtuuserid", InstantRequest.getUserId());
        // HashMap is Serializable, so the cast selects the Serializable overload of putExtra and
        // sends the map under "HEADER".
        intent.putExtra("HEADER", (Serializable)headers);
        view.getContext().startActivity(intent);
        // Runs after the start request, not after the new screen has opened.
        webview.bridgeListener.onReset();
    }
}
