/*
 * A GridView that relays its own touch and scroll events to GestureListener2 listeners and keeps a
 * GridViewDataObserver registered with the resource adapter it shows. Touches pass through a
 * CustomGestureDetector, which calls back into this view as its GestureListener. onScroll2 sends
 * the gesture distances to each listener's onFling. onScrollComplete and onScrollStateChanged
 * report onListScroll with the first visible position and child count. setAdapter moves the
 * observer from the old adapter to the new one, looking through a HeaderViewListAdapter to the
 * adapter it wraps.
 */
package com.vallalia.lvtu.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import com.vallalia.lvtu.ui.adapter.BaseResourceAdapter;
import com.vallalia.lvtu.ui.adapter.BaseResourceAdapter2;

import java.util.Vector;

/**
 * GridView 基类，实现资源加载
 *
 */
public class BaseGridView extends GridView implements AbsListView.OnScrollListener,GestureListener {

	private Vector<GestureListener2> scrollStateListeners;
	/**
	 * 手势检测管理器
	 */
	private CustomGestureDetector gestureDetector;
	private GridViewDataObserver listener;


	public BaseGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	public BaseGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

	/**
	 * 初始化参数
	 */
	private void initView(){
		setOnScrollListener(this);
		gestureDetector = new CustomGestureDetector(getContext(),this);
		scrollStateListeners = new Vector<GestureListener2>();
	}

	@Override
	public boolean onDown(MotionEvent arg0) {
		return false;
	}

	@Override
	public boolean onScroll2(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		for (GestureListener2 listener : scrollStateListeners) {
			listener.onFling(e1, e2, distanceX, distanceY);
		}
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,float velocityY) {

		return false;
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {

		return false;
	}

	@Override
	public boolean onScrollComplete(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		for (GestureListener2 listener : scrollStateListeners) {
			// Reports scroll state 0, which equals AbsListView's SCROLL_STATE_IDLE, once the
			// detector reports the gesture complete.
			listener.onListScroll(0, BaseGridView.this,getFirstVisiblePosition(),getChildCount());
		}
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}
	@Override
	protected void onDetachedFromWindow()
	{
		// Unregisters the observer from a BaseResourceAdapter2, whether set directly or wrapped in
		// a header adapter, before the view leaves the window.
		if (getAdapter() != null){
			if((getAdapter() instanceof HeaderViewListAdapter) && ((HeaderViewListAdapter) getAdapter()).getWrappedAdapter() instanceof BaseResourceAdapter2){
				((BaseResourceAdapter2) ((HeaderViewListAdapter) getAdapter()).getWrappedAdapter()).unregisterObserver(listener);
			}
			if(getAdapter() instanceof BaseResourceAdapter2)
			((BaseResourceAdapter2) getAdapter()).unregisterObserver(listener);
		}
		super.onDetachedFromWindow();
	}

	public void onScroll(AbsListView view, int firstVisibleItem,int visibleItemCount, int totalItemCount) {
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
		for (GestureListener2 listener : scrollStateListeners) {
			listener.onListScroll(scrollState, view,getFirstVisiblePosition(),getChildCount());
		}

	}
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// The detector sees every event first, but its result is ignored, so the grid's own
		// scrolling and clicks still happen.
		gestureDetector.onTouchEvent(ev);
		return super.onTouchEvent(ev);
	}

	PinnedScrollListener adapterCallback;

	@Override
	public void setAdapter(ListAdapter adapter) {
		// The old adapter must be unwrapped before super.setAdapter replaces it, or the observer
		// would stay registered on it.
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

		// Registers a fresh observer on the new adapter, unwrapped the same way. An adapter
		// matching both types ends with the second observer held in listener.
		if (getAdapter() != null){
			ListAdapter adaper2;
			if(getAdapter() instanceof HeaderViewListAdapter){
				adaper2 = ((HeaderViewListAdapter) getAdapter()).getWrappedAdapter();
			}else{
				adaper2 = getAdapter();
			}
			if(adaper2 instanceof BaseResourceAdapter2){
				listener = new GridViewDataObserver(this);
				((BaseResourceAdapter2) adaper2).registerObserver(listener);
			}
			if(adaper2 instanceof BaseResourceAdapter){
				listener = new GridViewDataObserver(this);
				((BaseResourceAdapter) adaper2).registerObserver(listener);
			}
		}

		// Tested against the adapter as passed in, not the unwrapped one; any other adapter clears
		// adapterCallback.
		if (adapter instanceof PinnedScrollListener) {
			adapterCallback = (PinnedScrollListener) adapter;
		} else {
			adapterCallback = null;
		}
	}

}
