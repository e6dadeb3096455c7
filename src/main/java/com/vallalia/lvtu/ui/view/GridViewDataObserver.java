/*
 * Data-set observer that turns every change or invalidation of a BaseGridView's adapter into an
 * onScroll call on its adapterCallback, passing the current first visible position and child
 * count.
 */
package com.vallalia.lvtu.ui.view;

import android.database.DataSetObserver;

class GridViewDataObserver extends DataSetObserver {
	
	final BaseGridView gridView;
	GridViewDataObserver(BaseGridView gridView) {
		this.gridView = gridView;
	}

	@Override
	public void onChanged () {
		// Skipped while no callback is set; the child count fills the parameter that
		// OnScrollListener names height.
		if(gridView.adapterCallback != null)
			gridView.adapterCallback.onScroll(gridView, gridView.getFirstVisiblePosition(), gridView.getChildCount());
	}
	
	@Override
	public void onInvalidated () {
		if(gridView.adapterCallback != null)
			gridView.adapterCallback.onScroll(gridView, gridView.getFirstVisiblePosition(), gridView.getChildCount());
	}
}
