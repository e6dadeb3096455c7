/*
 * Refreshes the country and taken-time labels after an album-logic event. It skips the update
 * while either view is still null, that is, before the fragment's view has been created.
 */
package com.vallalia.lvtu.fragment;

import android.text.format.DateFormat;

class RefreshTimeRunnable implements Runnable {
    final PhotoDetailFragment fragment;

    RefreshTimeRunnable(PhotoDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.titleView != null && fragment.dateView != null) {
            fragment.titleView.setText(fragment.photo.getCountry());
            fragment.dateView.setText(DateFormat.format("yyyy-MM-dd HH:mm:ss", fragment.photo.getTakenTime()));
        }
    }
}
