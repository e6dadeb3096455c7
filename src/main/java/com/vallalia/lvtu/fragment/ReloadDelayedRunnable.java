/*
 * Reloads albums into AlbumLoadListener; the fragment posts it 700 ms after event 12 arrives with
 * sub-code 2.
 */
package com.vallalia.lvtu.fragment;

class ReloadDelayedRunnable implements Runnable {

    final TravelNotesFragment owner;
    
    ReloadDelayedRunnable(TravelNotesFragment owner) {
        this.owner = owner;
    }
    
    @Override
    public void run() {
        this.owner.albumManager.loadAlbums(this.owner.loadListener);
    }
    
}
