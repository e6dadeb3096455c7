package com.vallalia.lvtu.protocol;

/**
 * For requests whose reply carries nothing but success: onExecute or onFailure runs on the main
 * thread.
 */
public abstract class TaskCallback extends BaseCallback {

	protected abstract void onExecute();

	public void execute() {
		post(new Runnable() {
			@Override
			public void run() {
				onExecute();
			}
		});
	}

	public void onFailure(Exception e) {
		fail();
	}

	public void onError(Exception e) {
		fail();
	}

	/**
	 * An exception is delivered as a failure, anything else as success.
	 */
	public void deliverResult(Object result) {
		if (result instanceof Exception) {
			fail();
		} else {
			execute();
		}
	}
}
