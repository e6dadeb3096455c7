package com.vallalia.lvtu.protocol;

/**
 * Follows a download on the main thread: progress updates, then the saved path or a failure.
 */
public abstract class StringProgressCallback extends BaseCallback {

	protected abstract void onUpdate(int current, long total);

	protected abstract void onMessage(String message);

	public void postUpdate(final int current, final long total) {
		post(new Runnable() {
			@Override
			public void run() {
				onUpdate(current, total);
			}
		});
	}

	public void postMessage(final String message) {
		post(new Runnable() {
			@Override
			public void run() {
				onMessage(message);
			}
		});
	}

	public void postMessage(Exception e) {
		fail();
	}
}
