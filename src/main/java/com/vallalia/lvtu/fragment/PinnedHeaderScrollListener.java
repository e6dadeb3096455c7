/*
 * Keeps the list's pinned section header in step with scrolling by passing the first visible
 * position to updatePinnedHeader on each scroll. Nothing is done when the list holds one item or
 * fewer, such as only the footer.
 */
package com.vallalia.lvtu.fragment;

import android.widget.AbsListView;

class PinnedHeaderScrollListener implements AbsListView.OnScrollListener {
    private final PhotoAlbumFragment fragment;

    PinnedHeaderScrollListener(PhotoAlbumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {

    }

    @Override
    public void onScroll(AbsListView absListView, int position,
                         int visibleItemCount, int totalItemCount) {
        if (totalItemCount > 1) {
            // 获得第一个位置
            int firstPosition = fragment.listView.getFirstVisiblePosition();
            // 更新覆盖在上面的headerview
            fragment.listView.updatePinnedHeader(firstPosition);
        }
    }
}
