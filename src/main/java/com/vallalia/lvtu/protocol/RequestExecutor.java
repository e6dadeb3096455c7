/*
 * Submits each request as an ExecuteRequestTask to the application's executor. The worker thread
 * later calls dispatch, which runs the request through HttpClientUtil.sendRequest.
 */
package com.vallalia.lvtu.protocol;

import com.vallalia.lvtu.core.LvtuApplication;

import org.apache.http.client.methods.HttpUriRequest;

class RequestExecutor {

	RequestExecutor() {
		LvtuApplication.getInstance().getExecutor();
	}

	final void dispatch(final HttpUriRequest request,
			final RequestCallback handler) {
		HttpClientUtil.sendRequest(request, handler);
	}

	public void execute(final HttpUriRequest request,
			final RequestCallback handler) {
		try {
			LvtuApplication.getInstance().execute(
					new ExecuteRequestTask(this, request, handler));
		} catch (Exception e) {
			e.printStackTrace();
			// If submission throws, the callback fails at once with a null RequestLine. None of
			// this package's handlers read the line.
			handler.onFailure(null, e);
		}
	}
}
