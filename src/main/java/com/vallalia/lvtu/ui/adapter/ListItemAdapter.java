/*
 * Base adapter holding a caller-supplied list, an inflater and a Handler. clear and addAll change
 * that same list in place, setItems swaps the reference, and none of them notifies observers, so
 * callers must call notifyDataSetChanged themselves.
 */
package com.vallalia.lvtu.ui.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.Collection;
import java.util.List;

public abstract class ListItemAdapter<T> extends BaseAdapter {
	/**
	 * new Handler() binds to the constructing thread's Looper, so the adapter must be built on a
	 * thread that has one.
	 */
	protected Handler handler = new Handler();
	protected List<T> items;
	protected LayoutInflater inflater = null; // 布局填充器

	public ListItemAdapter(Context context, List<T> items) {
		this.inflater = LayoutInflater.from(context);
		this.items = items;
	}

	public void clear() {
		this.items.clear();
	}

	public void addAll(Collection<T> l) {
		this.items.addAll(l);
	}

	public void setItems(List<T> l) {
		this.items = l;
	}
}
