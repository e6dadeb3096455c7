/*
 * Wraps one request and its callback as a BaseTask so the application's executor can run it later;
 * run passes both back to RequestExecutor.dispatch.
 */
package com.vallalia.lvtu.protocol;

import com.renrelor.core.task.BaseTask;

import org.apache.http.client.methods.HttpUriRequest;

class ExecuteRequestTask extends BaseTask {
	final RequestExecutor executor;
	final HttpUriRequest request;
	final RequestCallback handler;

	ExecuteRequestTask(RequestExecutor executor, HttpUriRequest request,
			RequestCallback handler) {
		this.executor = executor;
		this.request = request;
		this.handler = handler;
	}

	public void run() {
		executor.dispatch(request, handler);
	}
}
