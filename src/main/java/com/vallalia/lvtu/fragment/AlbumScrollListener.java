/*
 * Keeps the list's pinned header in step with the first visible row while the album scrolls.
 */
package com.vallalia.lvtu.fragment;

import android.widget.AbsListView;

class AlbumScrollListener implements AbsListView.OnScrollListener {

	final AlbumFragment fragment;

	AlbumScrollListener(AlbumFragment albumFragment) {
		fragment = albumFragment;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// With one item or fewer there is nothing to pin, for example a list holding only the
		// footer.
		if (totalItemCount > 1) {
			fragment.listView.updatePinnedHeader(fragment.listView.getFirstVisiblePosition());
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
