/*
 * Runs the hooks directly on the delivering thread instead of posting them to the main thread,
 * then records the outcome and releases a one-shot latch. This lets a worker send a request, block
 * in await() and then read isSuccess, getValue or getError.
 */
package com.vallalia.lvtu.protocol;

import com.renrelor.core.exception.ProcessException;

import java.util.concurrent.CountDownLatch;

/**
 * Delivers on the thread that completes the request, so a worker thread can send a request and
 * wait for it with await().
 */
public class SyncCallback<T> extends ObjectCallback<T> {

	/**
	 * Counted down on success and on failure. CountDownLatch makes the field writes made before
	 * countDown visible to a thread returning from await.
	 */
	private final CountDownLatch latch = new CountDownLatch(1);
	private boolean success;
	private T value;
	private ProcessException error;

	@Override
	protected void onSuccess(T result) {
	}

	@Override
	protected void onFailure() {
	}

	@Override
	public void postSuccess(T result) {
		value = result;
		success = true;
		// A cancelled callback skips its hook but still counts down, so a waiting thread is
		// released anyway.
		if (!isCancelled()) {
			onSuccess(result);
		}
		latch.countDown();
	}

	@Override
	public void postFailure(Exception e) {
		// An error that is not a ProcessException is wrapped in one.
		error = e instanceof ProcessException ? (ProcessException) e : new ProcessException(e);
		fail();
	}

	@Override
	public void fail() {
		success = false;
		if (!isCancelled()) {
			onFailure();
		}
		latch.countDown();
	}

	public void await() {
		try {
			latch.await();
		} catch (InterruptedException e) {
			// Returns early with the interrupt flag restored. The outcome may then still be unset,
			// with isSuccess false and getValue null.
			Thread.currentThread().interrupt();
		}
	}

	public boolean isSuccess() {
		return success;
	}

	public T getValue() {
		return value;
	}

	public ProcessException getError() {
		return error;
	}
}
