/*
 * A ListView that keeps a ListViewDataObserver registered with the BaseResourceAdapter or
 * BaseResourceAdapter2 it shows, looking through a HeaderViewListAdapter to the adapter it wraps.
 * On detach it unregisters the observer from a BaseResourceAdapter2. setAdapter also stores the
 * given adapter as adapterCallback when it implements PinnedScrollListener.
 */
package com.vallalia.lvtu.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.vallalia.lvtu.ui.adapter.BaseResourceAdapter;
import com.vallalia.lvtu.ui.adapter.BaseResourceAdapter2;

public class BaseListView extends ListView {
	private ListViewDataObserver listener;


	public BaseListView(Context context) {
		super(context);
	}

	public BaseListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BaseListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onDetachedFromWindow()
	{
		// Runs before super.onDetachedFromWindow, while the adapter is still set.
		if (getAdapter() != null){
			if((getAdapter() instanceof HeaderViewListAdapter) && ((HeaderViewListAdapter) getAdapter()).getWrappedAdapter() instanceof BaseResourceAdapter2){
				((BaseResourceAdapter2) ((HeaderViewListAdapter) getAdapter()).getWrappedAdapter()).unregisterObserver(listener);
			}
			if(getAdapter() instanceof BaseResourceAdapter2)
				((BaseResourceAdapter2) getAdapter()).unregisterObserver(listener);
		}
		super.onDetachedFromWindow();
	}

	private boolean loading = false;

	public void setLoading( boolean ld ) {
		this.loading = ld;
	}

	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}

	public boolean performItemClick( View view, int position, long id ) {
		return super.performItemClick(view, position, id);
	}

	PinnedScrollListener adapterCallback;

	@Override
	public void setAdapter(ListAdapter adapter) {
		// Unregisters from the outgoing adapter before super.setAdapter replaces it. ListView
		// wraps its adapter in a HeaderViewListAdapter when headers or footers exist, hence the
		// unwrapping.
		if (getAdapter() != null){
			ListAdapter adapter2;
			if(getAdapter() instanceof HeaderViewListAdapter){
				adapter2 = ((HeaderViewListAdapter) getAdapter()).getWrappedAdapter();
			}else{
				adapter2 = getAdapter();
			}

			if(adapter2 instanceof BaseResourceAdapter2)
				((BaseResourceAdapter2) adapter2).unregisterObserver(listener);
			if(adapter2 instanceof BaseResourceAdapter)
				((BaseResourceAdapter) adapter2).unregisterObserver(listener);
		}
		super.setAdapter(adapter);

		// Read again after super.setAdapter so registration targets the adapter the list actually
		// holds. Each matching type gets a new observer, and the last one created stays in
		// listener.
		if (getAdapter() != null){
			ListAdapter adaper2;
			if(getAdapter() instanceof HeaderViewListAdapter){
				adaper2 = ((HeaderViewListAdapter) getAdapter()).getWrappedAdapter();
			}else{
				adaper2 = getAdapter();
			}
			if(adaper2 instanceof BaseResourceAdapter2){
				listener = new ListViewDataObserver(this);
				((BaseResourceAdapter2) adaper2).registerObserver(listener);
			}
			if(adaper2 instanceof BaseResourceAdapter){
				listener = new ListViewDataObserver(this);
				((BaseResourceAdapter) adaper2).registerObserver(listener);
			}
		}

		// Uses the adapter as passed in, not the unwrapped one.
		if (adapter instanceof PinnedScrollListener) {
			adapterCallback = (PinnedScrollListener) adapter;
		} else {
			adapterCallback = null;
		}
	}

}
