/*
 * Posted after the publish screen returns 200: it passes that intent back as this activity's
 * result with the same code and finishes the album screen.
 */
package com.vallalia.lvtu.fragment;

import android.content.Intent;

class SetResultRunnable implements Runnable {
    private final PhotoAlbumFragment fragment;
    private final Intent intent;

    SetResultRunnable(PhotoAlbumFragment fragment, Intent intent) {
        this.fragment = fragment;
        this.intent = intent;
    }

    @Override
    public void run() {
        fragment.getActivity().setResult(200, intent);
        fragment.getActivity().finish();
    }
}
