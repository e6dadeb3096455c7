/*
 * Watches the photo adapter. While edit mode is on, each change posts a selection-title refresh to
 * the fragment's handler instead of updating it inside the change callback.
 */
package com.vallalia.lvtu.fragment;

import android.database.DataSetObserver;

class AlbumDataObserver extends DataSetObserver {
	boolean editMode = false;
	final AlbumFragment fragment;

	AlbumDataObserver(AlbumFragment albumFragment, boolean editMode) {
		fragment = albumFragment;
		this.editMode = editMode;
	}

	void setEditMode(boolean editMode) {
		this.editMode = editMode;
	}

	@Override
	public void onChanged() {
		if (editMode) {
			fragment.handler.post(new ObserverRefreshRunnable2(this));
		}
	}

	@Override
	public void onInvalidated() {
		super.onInvalidated();
	}
}
