/*
 * Refreshes the selection count and button state. It is posted by the fragment's onChanged, with
 * no check of the observer's enabled flag.
 */
package com.vallalia.lvtu.fragment;

class PostSelectionUpdateRunnable implements Runnable {
    final TravelAlbumFragment fragment;

    PostSelectionUpdateRunnable(TravelAlbumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.updateSelectionState();
    }
}
