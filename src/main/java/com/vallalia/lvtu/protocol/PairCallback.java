package com.vallalia.lvtu.protocol;

/**
 * Receives two values from one reply, on the main thread.
 */
public abstract class PairCallback<A, B> extends BaseCallback {

	protected abstract void onPair(A first, B second);

	public void postPair(final A first, final B second) {
		post(new Runnable() {
			@Override
			public void run() {
				onPair(first, second);
			}
		});
	}

	public void onError(Exception e) {
		fail();
	}

	/**
	 * Only failures come through here; the values go through postPair.
	 */
	public void deliverResult(Object result) {
		fail();
	}
}
