/*
 * Adapter observer that, while enabled, queues a selection refresh on the fragment's handler on
 * each data change. enabled follows edit mode, as set by the fragment, ConfirmDialogListener and
 * ActionModeCallback, and ObserverRefreshRunnable reads it again.
 */
package com.vallalia.lvtu.fragment;

import android.database.DataSetObserver;

class SelectionObserver extends DataSetObserver {

    final PhotoAlbumFragment fragment;
    boolean enabled = false;

    SelectionObserver(PhotoAlbumFragment fragment, boolean enabled) {
        this.fragment = fragment;
        this.enabled = enabled;
    }

    void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void onChanged() {
        if (enabled) {
            fragment.handler.post(new ObserverRefreshRunnable(this));
        }
    }

    @Override
    public void onInvalidated() {
        super.onInvalidated();
    }
}
