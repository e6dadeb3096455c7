package com.vallalia.lvtu.api;

import com.renrelor.core.c.a_2;
import com.renrelor.core.c.m;

/**
 * The client's own hook on a request it started. The listener handed to the request receives the
 * result and the error, so nothing is left to do here.
 */
class AppApiCallback<T> implements m<T> {

	final AppApi api;

	AppApiCallback(AppApi api) {
		this.api = api;
	}

	@Override
	public void a(a_2<T> request, T result) {
	}

	@Override
	public void a(a_2<T> request, com.renrelor.core.b.a_2 error) {
	}
}
