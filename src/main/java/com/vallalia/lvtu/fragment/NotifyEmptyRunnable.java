/*
 * Refreshes the adapter after a null or empty load result, which the listener has already cleared.
 */
package com.vallalia.lvtu.fragment;

class NotifyEmptyRunnable implements Runnable {

    final AlbumLoadListener owner;
    
    NotifyEmptyRunnable(AlbumLoadListener owner) {
        this.owner = owner;
    }
    
    @Override
    public void run() {
        this.owner.owner.adapter.notifyDataSetChanged();
    }
    
}
