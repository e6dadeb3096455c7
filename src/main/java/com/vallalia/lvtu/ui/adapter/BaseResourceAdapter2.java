/*
 * Base adapter that is a java.util.Observer and turns Resource updates into a refreshTask posted
 * on its Handler. It also keeps its own DataSetObservable for extra observers.
 */
package com.vallalia.lvtu.ui.adapter;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Handler;
import android.util.Log;

import com.renrelor.core.resource.model.Resource;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public abstract class  BaseResourceAdapter2<T> extends ListItemAdapter<T>
		implements Observer {

	private final DataSetObservable observers;
	Runnable refreshTask;
	protected Handler handler3;
	public BaseResourceAdapter2(Context context) {
		this(context, new ArrayList<T>());
	}
	

	public BaseResourceAdapter2(Context context, List<T> items) {
		super(context, items);
		observers = new DataSetObservable();
		refreshTask = new RefreshTask(BaseResourceAdapter2.this);
		// Handler() binds to the looper of the constructing thread, so refreshTask runs on the
		// thread that built the adapter.
		handler3 = new Handler();
	}

	public void registerObserver(DataSetObserver observer) {
		observers.registerObserver(observer);
	}

	public void notifyObservers() {
		observers.notifyChanged();
	}

	public void unregisterObserver(DataSetObserver observer) {
		observers.unregisterObserver(observer);
	}

	@Override
	public void update(Observable observable, Object data) {
		Log.d("BaseResourceAdapter", "update");
		if(data instanceof Resource){
		// Removing the pending task before posting collapses a burst of Resource updates into one
		// queued refresh; data of any other type is ignored.
		handler3.removeCallbacks(refreshTask);
		handler3.post(refreshTask);
		}
	}


	}
