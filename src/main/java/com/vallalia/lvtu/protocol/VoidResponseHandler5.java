/*
 * A failure's exception is wrapped in a_2 and given to the TaskCallback's deliverResult, while a
 * success calls execute without reading the response body.
 */
package com.vallalia.lvtu.protocol;

import com.renrelor.core.b.a_2;

import org.apache.http.HttpResponse;
import org.apache.http.RequestLine;

final class VoidResponseHandler5 implements RequestCallback {
	final TaskCallback callback;

	VoidResponseHandler5(TaskCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onFailure(RequestLine requestLine, Exception ex) {
		callback.deliverResult(new a_2(ex));
	}

	@Override
	public void onSuccess(RequestLine requestLine, HttpResponse httpResponse) {
		callback.execute();
	}
}
