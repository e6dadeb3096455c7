/*
 * Data-set observer that turns every change or invalidation of a BaseListView's adapter into an
 * onScroll call on its adapterCallback, passing the current first visible position and child
 * count.
 */
package com.vallalia.lvtu.ui.view;

import android.database.DataSetObserver;

class ListViewDataObserver extends DataSetObserver {
	
	final BaseListView listView;
	ListViewDataObserver(BaseListView list) {
		this.listView = list;
	}

	@Override
	public void onChanged () {
		// Skipped while no callback is set; the child count fills the parameter that
		// OnScrollListener names height.
		if(listView.adapterCallback != null)
			listView.adapterCallback.onScroll(listView, listView.getFirstVisiblePosition(), listView.getChildCount());
	}
	
	@Override
	public void onInvalidated () {
		if(listView.adapterCallback != null)
			listView.adapterCallback.onScroll(listView, listView.getFirstVisiblePosition(), listView.getChildCount());
	}
}
