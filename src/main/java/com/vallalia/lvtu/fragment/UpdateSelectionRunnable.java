/*
 * Posted by onDataChanged so the selection title and buttons are refreshed from the handler's
 * queue after the adapter reports a change.
 */
package com.vallalia.lvtu.fragment;

class UpdateSelectionRunnable implements Runnable {
    private final PhotoAlbumFragment fragment;

    UpdateSelectionRunnable(PhotoAlbumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.updateSelectionUi();
    }
}
