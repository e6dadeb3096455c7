/*
 * Refreshes the adapter after AlbumLoadListener has filled it with a non-empty album list.
 */
package com.vallalia.lvtu.fragment;

class NotifyLoadedRunnable implements Runnable {

    final AlbumLoadListener owner;
    
    NotifyLoadedRunnable(AlbumLoadListener owner) {
        this.owner = owner;
    }
    
    @Override
    public void run() {
        this.owner.owner.adapter.notifyDataSetChanged();
    }
    
}
