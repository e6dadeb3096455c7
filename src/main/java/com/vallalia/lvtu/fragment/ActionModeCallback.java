/*
 * Drives the contextual action mode used while photos are picked for a travel log. It adds a find
 * item that opens the city filter popup. When the mode ends, it puts the fragment back into
 * browsing mode, undoing what ConfirmDialogListener.dismiss sets up, so the two must change
 * together.
 */
package com.vallalia.lvtu.fragment;

import android.view.ActionMode;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.vallalia.lvtu.R;

class ActionModeCallback implements ActionMode.Callback {
    private final PhotoAlbumFragment fragment;

    ActionModeCallback(PhotoAlbumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onCreateActionMode(android.view.ActionMode mode,
                                      Menu menu) {
        // Item id 1 must match the case in onActionItemClicked; the fragment's own options menu
        // uses the same id for its find item.
        menu.add(0, 1, 0, "查找").setShowAsAction(
                MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(android.view.ActionMode mode,
                                       Menu menu) {
        // Returning false tells the framework the menu was not changed here.
        return false;
    }

    @Override
    public boolean onActionItemClicked(android.view.ActionMode mode,
                                       MenuItem item) {
        switch (item.getItemId()) {
            case 1:
                fragment.filterPopup.showAtLocation(fragment.getView(), Gravity.CENTER, 0, 0);
                break;
        }
        return false;
    }

    @Override
    public void onDestroyActionMode(android.view.ActionMode mode) {
        // Leaving action mode clears edit mode, empties every day's selection map and restores
        // both buttons to their visible, enabled pre-edit labels and background. The observer is
        // disabled before the final notifyDataSetChanged, so that notify does not post
        // updateSelectionUi against the finished action mode.
        fragment.getActivity().setTitle("地点相册");
        fragment.editMode = false;
        fragment.adapter.setEditMode(false);
        fragment.selectionObserver.setEnabled(false);
        fragment.clearSelection();
        fragment.privateButton.setVisibility(View.VISIBLE);
        fragment.publicButton.setVisibility(View.VISIBLE);
        fragment.publicButton.setText(R.string.publish_public);
        fragment.privateButton.setText(R.string.publish_private);
        fragment.publicButton.setEnabled(true);
        fragment.publicButton
                .setBackgroundResource(R.drawable.bg_list_item_selector);
        fragment.privateButton.setEnabled(true);
        fragment.privateButton
                .setBackgroundResource(R.drawable.bg_list_item_selector);
        fragment.adapter.notifyDataSetChanged();
    }
}
