/*
 * Posted by AlbumFragment after a selection change to refresh the selection title and button
 * states.
 */
package com.vallalia.lvtu.fragment;

class RefreshRunnable2 implements Runnable {

    final AlbumFragment fragment;

    RefreshRunnable2(AlbumFragment albumFragment) {
        fragment = albumFragment;
    }

    @Override
    public void run() {
        fragment.updateSelectionTitle();
    }

}
