/*
 * Intercepts every URL the search page opens. A keyword link sets and submits the SearchView
 * query, and a city link returns the chosen city to the caller and closes the activity. The
 * remaining callbacks do nothing.
 */
package com.vallalia.lvtu.instant;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.vallalia.lvtu.LvtuWebListener;
import com.vallalia.lvtu.LvtuWebview;

class InstantSearchWebListener implements LvtuWebListener {

    final InstantSearchFragment fragment;

    InstantSearchWebListener(InstantSearchFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Returns true for every URL, so the web view never loads a link itself; only the two hosts
     * below have any effect.
     */
    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
        Uri uri = Uri.parse(url);
        final String host = uri.getHost();
        if ("actionSearchSet".equals(host)) {
            String keyword = uri.getQueryParameter("keyword");
            if (fragment.searchView != null) {
                // Passing true fires InstantSearchQueryListener.onQueryTextSubmit, which loads the
                // search page for the keyword.
                fragment.searchView.setQuery(keyword, true);
            }
        }

        if ("urlInstantIndex".equals(host)) {
            Intent intent = new Intent();
            // The picked city goes back under the "CityReselect" extra with RESULT_OK, after which
            // the activity finishes.
            intent.putExtra("CityReselect", LvtuWebview.getReselectCity(url));
            fragment.getActivity().setResult(Activity.RESULT_OK, intent);
            fragment.getActivity().finish();
        }
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url) {

    }

    @Override
    public void onPageFinished(WebView view, String url) {

    }

    @Override
    public void onClose() {

    }

    @Override
    public void onOpenCamera() {

    }

    @Override
    public void runWithDialog(Runnable clickRunnable) {

    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

    }

    @Override
    public void onRequestFocus(WebView view) {

    }
}
