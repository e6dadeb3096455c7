/*
 * An adapter base that keeps its own DataSetObservable. Observers added with addDataObserver are
 * told of changes only through notifyDataChanged, which refreshTask wraps so it can be posted to
 * the handler.
 */
package com.vallalia.lvtu.ui.adapter;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;

public abstract class ObservableAdapter extends BaseAdapter {

	protected LayoutInflater inflater = null;
	private final DataSetObservable observable = new DataSetObservable();
	Runnable refreshTask = new NotifyTask(this);
	 protected Handler handler ;
	public ObservableAdapter(Context ctx) {
		this.inflater = LayoutInflater.from(ctx);
		// The no-argument Handler binds to the constructing thread's Looper, so the adapter must
		// be built on a thread that has one.
		handler = new Handler();
	}

	@SuppressWarnings("unchecked")
	public <T extends View> T findView(View view, int i) {
		return (T) (view.findViewById(i));

	}

	public void notifyDataChanged() {
		observable.notifyChanged();
	}

	public void addDataObserver(DataSetObserver observer) {
		this.observable.registerObserver(observer);
	}

	public void removeDataObserver(DataSetObserver observer) {
		this.observable.unregisterObserver(observer);
	}

}
