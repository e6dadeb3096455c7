/*
 * Action mode callback for the album grid. It adds no menu items, and it returns AlbumFragment to
 * browsing when the mode ends: edit and selection mode are turned off, the selection is cleared
 * and both buttons are restored.
 */
package com.vallalia.lvtu.fragment;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.vallalia.lvtu.R;

class ActionModeCallback3 implements ActionMode.Callback {
	final AlbumFragment fragment;

	ActionModeCallback3(AlbumFragment albumFragment) {
		fragment = albumFragment;
	}

	@Override
	public boolean onCreateActionMode(ActionMode mode, Menu menu) {
		return true;
	}

	@Override
	public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
		// Returning false tells the framework the menu was not changed.
		return false;
	}

	@Override
	public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
		return false;
	}

	@Override
	public void onDestroyActionMode(ActionMode mode) {
		fragment.editMode = false;
		fragment.adapter.setSelectionMode(false);
		fragment.observer.setEditMode(false);
		// The selection is cleared before the refresh at the end, so the redrawn grid shows no
		// checked photos; clearSelection walks albumGroups, so the album must already be loaded.
		fragment.clearSelection();
		fragment.privateButton.setVisibility(View.VISIBLE);
		fragment.publicButton.setVisibility(View.VISIBLE);

		fragment.publicButton.setText(R.string.btn_text_commemorate);
		fragment.privateButton.setText(R.string.btn_text_private_commemo);

		fragment.publicButton.setEnabled(true);
		fragment.publicButton.setBackgroundResource(R.drawable.btn_dialog_default_selector);

		fragment.privateButton.setEnabled(true);
		fragment.privateButton.setBackgroundResource(R.drawable.btn_dialog_default_selector);

		fragment.adapter.notifyDataSetChanged();
	}
}
