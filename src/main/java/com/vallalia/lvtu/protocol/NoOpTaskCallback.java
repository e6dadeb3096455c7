package com.vallalia.lvtu.protocol;

/**
 * For requests whose outcome nobody waits for.
 */
public class NoOpTaskCallback extends TaskCallback {

	@Override
	protected void onExecute() {
	}

	@Override
	protected void onFailure() {
	}
}
