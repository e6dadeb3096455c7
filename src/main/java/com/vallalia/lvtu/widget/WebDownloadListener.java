/*
 * Turns a page's download request into a VIEW intent for the URL and starts it from the toolbar's
 * context. The user agent, content disposition, MIME type and length are not used.
 */
package com.vallalia.lvtu.widget;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Downloads started from the toolbar's page are handed to the system (browser or download app).
 */
class WebDownloadListener implements DownloadListener {
    final WebToolbar toolbar;

    WebDownloadListener(WebToolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
            long contentLength) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // When no app handles the link, the exception is caught and nothing happens.
        try {
            toolbar.getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }
    }
}
