/*
 * Watches the grid adapter and, while enabled, posts a selection refresh to the fragment's handler
 * on each data change. The flag is toggled along with edit mode and is read again by
 * ObserverUpdateRunnable when the post runs.
 */
package com.vallalia.lvtu.fragment;

import android.database.DataSetObserver;

class EditModeObserver extends DataSetObserver {
    final TravelAlbumFragment fragment;
    boolean enabled;

    EditModeObserver(TravelAlbumFragment fragment, boolean enabled) {
        this.enabled = false;
        this.fragment = fragment;
        this.enabled = enabled;
    }

    void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void onChanged() {
        if (this.enabled) {
            this.fragment.handler.post(new ObserverUpdateRunnable(this));
        }
    }

    @Override
    public void onInvalidated() {
        super.onInvalidated();
    }
}
