/*
 * Reloads albums into AlbumLoadListener; posted when event 14, 16 or 18 arrives with sub-code 2.
 */
package com.vallalia.lvtu.fragment;

class ReloadRunnable2 implements Runnable {

    final TravelNotesFragment owner;
    
    ReloadRunnable2(TravelNotesFragment owner) {
        this.owner = owner;
    }
    
    @Override
    public void run() {
        this.owner.albumManager.loadAlbums(this.owner.loadListener);
    }
    
}
