package com.vallalia.lvtu.protocol;

/**
 * Receives the object a request produced, or its failure, on the main thread.
 */
public abstract class ObjectCallback<T> extends TaskCallback {

	protected abstract void onSuccess(T result);

	/**
	 * A reply that carries no object is a success with none.
	 */
	@Override
	protected void onExecute() {
		onSuccess((T) null);
	}

	/**
	 * Handlers that hold the callback untyped hand their errors in here.
	 */
	public void onSuccess(Exception e) {
		postFailure(e);
	}

	public void postSuccess(final T result) {
		post(new Runnable() {
			@Override
			public void run() {
				onSuccess(result);
			}
		});
	}

	public void postFailure(Exception e) {
		fail();
	}

	/**
	 * An exception is delivered as a failure, anything else as the result.
	 */
	@SuppressWarnings("unchecked")
	public void deliverResult(Object result) {
		if (result instanceof Exception) {
			postFailure((Exception) result);
		} else {
			postSuccess((T) result);
		}
	}
}
