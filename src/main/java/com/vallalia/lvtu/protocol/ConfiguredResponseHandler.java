/*
 * Routes a request for a JSON endpoint: transport failures are wrapped in ProcessException and
 * passed to listener.onSuccess, while any HTTP reply goes to LvtuHttpHelper.handleResponse
 * together with the endpoint's result class, which fixes the parsed type.
 */
package com.vallalia.lvtu.protocol;

import com.renrelor.core.exception.ProcessException;

import org.apache.http.HttpResponse;
import org.apache.http.RequestLine;

final class ConfiguredResponseHandler implements RequestCallback {

    final ObjectCallback listener;

    final Endpoint endpoint;

    ConfiguredResponseHandler(ObjectCallback listener, Endpoint endpoint) {
        this.listener = listener;
        this.endpoint = endpoint;
    }

    @Override
    public void onFailure(RequestLine line, Exception e) {
        Exception e1 = new ProcessException(e);
        listener.onSuccess(e1);
    }

    @Override
    public void onSuccess(RequestLine line, HttpResponse response) {
        LvtuHttpHelper.handleResponse(response, listener, endpoint.getResultClass());
    }
}
