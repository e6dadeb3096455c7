/*
 * Refreshes the pinned headers of a LazyListPinnedHeaderListView whenever its data changes or is
 * invalidated, by passing the first visible position and the child count to
 * sectionAdapter.onScroll.
 */
package com.vallalia.lvtu.ui.view;

import android.database.DataSetObserver;

class LazyListHeaderObserver extends DataSetObserver {
    final LazyListPinnedHeaderListView listView;

    LazyListHeaderObserver(LazyListPinnedHeaderListView listView) {
        this.listView = listView;
    }

    @Override
    public void onChanged() {
        // Nothing happens while the list has no sectionAdapter.
        if (listView.sectionAdapter != null) {
            listView.sectionAdapter.onScroll(listView, listView.getFirstVisiblePosition(), listView.getChildCount());
        }
    }

    @Override
    public void onInvalidated() {
        if (listView.sectionAdapter != null) {
            listView.sectionAdapter.onScroll(listView, listView.getFirstVisiblePosition(), listView.getChildCount());
        }
    }
}
