/*
 * Ends the selection mode of TimeAlbumFragment. The cancel menu item finishes the action mode.
 * When the mode is destroyed, the callback restores the list navigation and title, turns edit mode
 * off in the adapter and the selection observer, empties every day's selection, reshows both
 * dialog buttons and redraws the list.
 */
package com.vallalia.lvtu.fragment;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import com.vallalia.lvtu.R;

 class ActionModeCallback4 implements ActionMode.Callback {
	final TimeAlbumFragment fragment;
   ActionModeCallback4(TimeAlbumFragment albumFragment) {
		fragment = albumFragment;
	}

@Override
	public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
		// This returns false even for the cancel item, because finishing the mode leads to
		// onDestroyActionMode, which does the cleanup.
		if (item.getItemId() == R.id.menu_item_cancel)
			mode.finish();
		return false;
	}

	@Override
	public boolean onCreateActionMode(ActionMode mode, Menu menu) {
		return true;
	}

	@Override
	public void onDestroyActionMode(ActionMode mode) {
		fragment.getToolbar().setNavigationMode(android.support.v7.app.ActionBar.NAVIGATION_MODE_LIST);
		fragment.getToolbar().setTitle("时间相册");
		// editMode is cleared first so that the adapter and the observer both read the new value.
		fragment.editMode = false;
		fragment.albumAdapter.setSelectMode(fragment.editMode);
		fragment.dataObserver.setNotifyEnabled(fragment.editMode);
		fragment.clearSelection();
		fragment.buttons.showPositiveButton();
		fragment.buttons.showNegativeButton();
		fragment.updateButtonVisibility();
		fragment.albumAdapter.notifyDataSetChanged();

	}

	@Override
	public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
		return false;
	}
}
