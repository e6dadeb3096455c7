/*
 * Static entry point: send forwards a request and its callback to one shared RequestExecutor,
 * which is created at class initialization before any send can run.
 */
package com.vallalia.lvtu.protocol;

import org.apache.http.client.methods.HttpUriRequest;

public class ProtocolClient {
	public static void send(HttpUriRequest request,
			final RequestCallback callback) {
		executor.execute(request, callback);
	}

	private static RequestExecutor executor = new RequestExecutor();
}
