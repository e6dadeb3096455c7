/*
 * Routes a request outcome to an ObjectCallback: a failure goes to deliverResult wrapped in a_2,
 * and a response is decoded by LvtuHttpHelper.handleResponse into the result class the stored
 * Endpoint names.
 */
package com.vallalia.lvtu.protocol;

import com.renrelor.core.b.a_2;

import org.apache.http.HttpResponse;
import org.apache.http.RequestLine;

final class BodyConfigHandler implements RequestCallback {

	final ObjectCallback callback;
	final Endpoint endpoint;

	BodyConfigHandler(ObjectCallback callback, Endpoint endpoint) {
		this.callback = callback;
		this.endpoint = endpoint;
	}

	@Override
	public void onFailure(RequestLine requestLine, Exception ex) {
	    callback.deliverResult(new a_2(ex));
	}

	@Override
	public void onSuccess(RequestLine requestLine, HttpResponse httpResponse) {
	    LvtuHttpHelper.handleResponse(httpResponse, callback, endpoint.getResultClass());
	}
}
