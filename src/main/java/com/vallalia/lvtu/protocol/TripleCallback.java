package com.vallalia.lvtu.protocol;

/**
 * Receives a reply's status code, message and body, on the main thread.
 */
public abstract class TripleCallback<A, B, C> extends BaseCallback {

	protected abstract void onResult(A first, B second, C third);

	public void postTriple(final A first, final B second, final C third) {
		post(new Runnable() {
			@Override
			public void run() {
				onResult(first, second, third);
			}
		});
	}

	public void onFailure(Exception e) {
		fail();
	}

	/**
	 * Only failures come through here; the values go through postTriple.
	 */
	public void deliverResult(Object result) {
		fail();
	}
}
