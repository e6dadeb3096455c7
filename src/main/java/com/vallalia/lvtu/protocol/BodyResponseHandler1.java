/*
 * Passes a failed request's exception, wrapped in a_2, to the TaskCallback's deliverResult, and
 * hands a successful response to LvtuHttpHelper.handleEmptyResponse together with the same
 * callback.
 */
package com.vallalia.lvtu.protocol;

import com.renrelor.core.b.a_2;

import org.apache.http.HttpResponse;
import org.apache.http.RequestLine;

final class BodyResponseHandler1 implements RequestCallback {
	final TaskCallback callback;

	BodyResponseHandler1(TaskCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onFailure(RequestLine requestLine, Exception ex) {
		callback.deliverResult(new a_2(ex));
	}

	@Override
	public void onSuccess(RequestLine requestLine, HttpResponse httpResponse) {
		LvtuHttpHelper.handleEmptyResponse(httpResponse, callback);
	}
}
