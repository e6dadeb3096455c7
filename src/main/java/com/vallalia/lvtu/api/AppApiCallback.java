package com.vallalia.lvtu.api;

import com.renrelor.core.c.QueuedRequest;
import com.renrelor.core.c.RequestResultCallback;

/**
 * The client's hook on a request it started: it passes the result and the error straight on to
 * the listener handed to the request.
 */
class AppApiCallback<T> implements RequestResultCallback<T> {

	AppApiCallback(AppApi api) {
	}

	@Override
	public void a(QueuedRequest<T> request, T result) {
		if (request.getListener() != null) {
			request.getListener().a(request, result);
		}
	}

	@Override
	public void a(QueuedRequest<T> request, com.renrelor.core.b.a_2 error) {
		if (request.getListener() != null) {
			request.getListener().a(request, error);
		}
	}
}
