package com.vallalia.lvtu.protocol;

import android.os.Handler;
import android.os.Looper;

/**
 * Base of the request callbacks. Results are handed to the main thread; once cancelled, nothing
 * more is delivered.
 */
public abstract class BaseCallback {

	private volatile boolean cancelled;

	public void cancel() {
		cancelled = true;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	protected abstract void onFailure();

	public void fail() {
		post(new Runnable() {
			@Override
			public void run() {
				onFailure();
			}
		});
	}

	void post(final Runnable runnable) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (!cancelled) {
					runnable.run();
				}
			}
		});
	}
}
