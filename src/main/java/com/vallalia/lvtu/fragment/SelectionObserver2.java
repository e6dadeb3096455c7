/*
 * Watches a TimeAlbumFragment's data set. While notifyEnabled is true, each change posts a
 * NotifyRunnable on the owner's handler. The flag is checked both when posting and when the
 * runnable runs.
 */
package com.vallalia.lvtu.fragment;

import android.database.DataSetObserver;

class SelectionObserver2 extends DataSetObserver {
    
    boolean notifyEnabled;
    final TimeAlbumFragment owner;
    
    SelectionObserver2(TimeAlbumFragment owner, boolean enabled) {
        this.notifyEnabled = false;
        this.owner = owner;
        this.notifyEnabled = enabled;
    }

    void setNotifyEnabled(boolean b) {
        this.notifyEnabled = b;
    }
    
    @Override
    public void onChanged() {
        if (this.notifyEnabled)
            this.owner.handler.post(new NotifyRunnable(this));
    }
    
    @Override
    public void onInvalidated() {
        super.onInvalidated();
    }
}
