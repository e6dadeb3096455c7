/*
 * Makes the toolbar reload button a toggle. While a load is in progress it stops the load;
 * otherwise it reloads the last remembered request with the user id header added.
 */
package com.vallalia.lvtu.fragment;

import android.view.View;

import com.vallalia.lvtu.instant.InstantRequest;

class ReloadClickListener implements View.OnClickListener {
    final WebFragment fragment;

    ReloadClickListener(WebFragment owner) {
        fragment = owner;
    }

    @Override
    public void onClick(View v) {
        // Does nothing until loadParams.url holds an address.
        if (fragment.loadParams.url != null) {
            if (fragment.loading) {
                fragment.webView.stopLoading();
                // Sets the drawable that WebNavigationBridge.onPageStarted also uses, so the
                // button looks like a page that is not loading.
                fragment.reloadButton.setBackgroundDrawable(fragment.getActivity().getResources().getDrawable(2130837628));
            } else {
                // Sets the drawable that WebNavigationBridge.shouldOverrideUrl uses when a load
                // begins.
                fragment.reloadButton.setBackgroundDrawable(fragment.getActivity().getResources().getDrawable(2130837629));
                // The user id goes into the shared headers map, but the load sends
                // loadParams.params; these are the same map only if an earlier load stored headers
                // there.
                fragment.headers.put("mylvtuuserid", InstantRequest.getUserId());
                fragment.webView.loadUrl(fragment.loadParams.url, fragment.loadParams.params);
            }
        }
    }
}
