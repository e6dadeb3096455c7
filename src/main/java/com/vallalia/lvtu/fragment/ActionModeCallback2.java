/*
 * Ends the album's selection mode. When the contextual action bar closes, the callback resets the
 * fragment's toolbar title, edit flag, adapter selection mode, observer, selections and buttons,
 * then forces a redraw. The mode is created with no menu and no item clicks are handled.
 */
package com.vallalia.lvtu.fragment;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

class ActionModeCallback2 implements ActionMode.Callback {
    final TravelAlbumFragment fragment;

    ActionModeCallback2(TravelAlbumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        this.fragment.getToolbar().setTitle(this.fragment.title);
        // Order matters here. editMode is cleared before updateButtonVisibility so that method
        // skips its edit branch. Both buttons are shown first so it can hide them again for
        // contact or publish launches. Selections are cleared before notifyDataSetChanged so cells
        // redraw unselected.
        this.fragment.editMode = false;
        this.fragment.adapter.setSelectionMode(this.fragment.editMode);
        this.fragment.dataObserver.setEnabled(this.fragment.editMode);
        this.fragment.clearSelection();
        this.fragment.buttonHelper.showPositiveButton();
        this.fragment.buttonHelper.showNegativeButton();
        this.fragment.updateButtonVisibility();
        this.fragment.adapter.notifyDataSetChanged();
    }
}
