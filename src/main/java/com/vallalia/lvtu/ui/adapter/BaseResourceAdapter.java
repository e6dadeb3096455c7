/*
 * Cursor-backed list adapter base that also listens as a java.util.Observer: a notification
 * carrying a Resource schedules refreshTask on the handler. Data-set observers registered here go
 * into a private DataSetObservable, which is kept apart from the adapter's own observer list.
 */
package com.vallalia.lvtu.ui.adapter;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Handler;
import android.util.Log;
import android.widget.CursorAdapter;

import com.renrelor.core.resource.model.Resource;

import java.util.Observable;
import java.util.Observer;

public abstract class BaseResourceAdapter extends CursorAdapter implements Observer {

    private DataSetObservable observable = new DataSetObservable();
    protected Handler handler;
    Runnable refreshTask;
	
	protected BaseResourceAdapter() {
		super(null, null);
	}

	// Posts a refresh when a resource has finished loading
	@Override
	public void update(Observable observable, Object data) {
		Log.d("BaseResourceAdapter", "update");
		if (data instanceof Resource) {
			// Removing any queued run first collapses a burst of resource notifications into one
			// refresh; handler and refreshTask must be set before the first notification arrives.
			handler.removeCallbacks(refreshTask);
	    	handler.post(refreshTask);
	    }
	}
	

	public void registerObserver(DataSetObserver o) {
        observable.registerObserver(o);
    }

	public void unregisterObserver(DataSetObserver o) {
        observable.unregisterObserver(o);
    }
}
