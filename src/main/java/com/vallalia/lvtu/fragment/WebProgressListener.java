/*
 * Mirrors page load progress and the page title into WebFragment's progress bar and action bar.
 */
package com.vallalia.lvtu.fragment;

import android.view.View;
import android.webkit.WebView;

import com.vallalia.lvtu.WebViewProgressCallback;

class WebProgressListener implements WebViewProgressCallback {
    final WebFragment fragment;

    WebProgressListener(WebFragment owner) {
        fragment = owner;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // At 100 the bar hides. Any lower value shows it again, so a new load after a finished one
        // brings the bar back: 100 followed by 10 shows the bar at 10.
        if (newProgress == 100) {
            fragment.progressBar.setVisibility(View.INVISIBLE);
        } else {
            if (fragment.progressBar.getVisibility() == View.INVISIBLE) {
                fragment.progressBar.setVisibility(View.VISIBLE);
            }
            fragment.progressBar.setProgress(newProgress);
        }

    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        // The title is set only when the fragment has an action bar.
        if (fragment.getSupportActionBar() != null) {
            fragment.getSupportActionBar().setTitle(title);
        }
    }
}
