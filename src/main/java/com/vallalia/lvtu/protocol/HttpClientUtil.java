/*
 * Executes one Apache HttpClient request synchronously on a fresh client and shuts that client
 * down afterwards. A transport error or a non-2xx status goes to handler.onFailure, and any other
 * reply goes to handler.onSuccess.
 */
package com.vallalia.lvtu.protocol;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

import java.io.IOException;

/**
 * Sends one request on the calling thread and hands the reply, or the reason it failed, to the
 * handler.
 */
class HttpClientUtil {

	/**
	 * 30 000 ms, used both as the connect timeout and as the socket read timeout.
	 */
	private static final int TIMEOUT = 30 * 1000;

	static void sendRequest(HttpUriRequest request, RequestCallback handler) {
		HttpParams params = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(params, TIMEOUT);
		HttpConnectionParams.setSoTimeout(params, TIMEOUT);
		DefaultHttpClient client = new DefaultHttpClient(params);
		try {
			HttpResponse response;
			try {
				response = client.execute(request);
			} catch (IOException e) {
				handler.onFailure(request.getRequestLine(), e);
				return;
			}
			int status = response.getStatusLine().getStatusCode();
			// Only 200 to 299 counts as success. A 404, for example, arrives as an IOException
			// whose message is "HTTP " plus the status line.
			if (status < 200 || status >= 300) {
				handler.onFailure(request.getRequestLine(),
						new IOException("HTTP " + response.getStatusLine()));
				return;
			}
			handler.onSuccess(request.getRequestLine(), response);
		} finally {
			// Runs after the handler returns, so onSuccess must finish reading the response body
			// first; once the manager is shut down the connection is gone.
			client.getConnectionManager().shutdown();
		}
	}
}
