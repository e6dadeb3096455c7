/*
 * Redraws the location, country and taken-time labels from fragment.photo after an edit. Unlike
 * onViewCreated, it shows only the address extension, with no coordinate fallback.
 */
package com.vallalia.lvtu.fragment;

import android.text.format.DateFormat;

class RefreshInfoRunnable implements Runnable {
    final PhotoDetailFragment fragment;

    RefreshInfoRunnable(PhotoDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        String text = fragment.photo.getExtensions() != null ? fragment.photo.getExtensions().getAddress() : null;
        fragment.locationView.setText(text);
        fragment.titleView.setText(fragment.photo.getCountry());
        fragment.dateView.setText(DateFormat.format("yyyy-MM-dd HH:mm:ss", fragment.photo.getTakenTime()));
    }
}
