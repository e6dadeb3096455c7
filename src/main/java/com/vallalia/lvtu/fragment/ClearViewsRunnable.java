/*
 * Drops the fragment's references to its list, progress bar, pull layout, hint and icon views.
 * onDestroyView posts it through the handler, so the fields become null only once the handler runs
 * it.
 */
package com.vallalia.lvtu.fragment;

class ClearViewsRunnable implements Runnable {

    final TravelNotesFragment owner;
    
    ClearViewsRunnable(TravelNotesFragment owner) {
        this.owner = owner;
    }
    
    @Override
    public void run() {
        this.owner.listView = null;
        this.owner.progressBar = null;
        this.owner.pullLayout = null;
        this.owner.hintView = null;
        this.owner.iconView = null;
    }
    
}
