/*
 * Posted 500 ms after each onResume. It refreshes the adapter and its observers, then starts a
 * reload whose result goes to AlbumLoadListener.
 */
package com.vallalia.lvtu.fragment;

class RefreshRunnable5 implements Runnable {
    
    final TravelNotesFragment owner;

    RefreshRunnable5(TravelNotesFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.adapter.notifyDataSetChanged();
        owner.adapter.notifyObservers();
        owner.albumManager.loadAlbums(owner.loadListener);
    }
}
