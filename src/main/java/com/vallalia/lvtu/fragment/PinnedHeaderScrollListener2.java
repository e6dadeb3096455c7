/*
 * Keeps the list's pinned section header in step with scrolling by updating it for the first
 * visible position.
 */
package com.vallalia.lvtu.fragment;

import android.widget.AbsListView;

class PinnedHeaderScrollListener2 implements AbsListView.OnScrollListener {
    final TravelAlbumFragment fragment;

    PinnedHeaderScrollListener2(TravelAlbumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // totalItemCount includes the footer added in onCreateView, so a list holding only that
        // footer skips the update.
        if (totalItemCount > 1) {
            this.fragment.listView.updatePinnedHeader(this.fragment.listView.getFirstVisiblePosition());
        }
    }
}
