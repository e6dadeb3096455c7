/*
 * Reports a transport failure as a ProcessException. On success, LvtuHttpHelper.handleResponse
 * parses the body into the endpoint's result class and delivers it to the callback.
 */
package com.vallalia.lvtu.protocol;

import org.apache.http.HttpResponse;
import org.apache.http.RequestLine;

import com.renrelor.core.exception.ProcessException;

final class JsonResponseHandler implements RequestCallback {
    final ObjectCallback callback;
    final Endpoint request;

    JsonResponseHandler(ObjectCallback callback, Endpoint request) {
        this.callback = callback;
        this.request = request;
    }

    @Override
    public void onFailure(RequestLine line, Exception e) {
        this.callback.deliverResult(new ProcessException(e));
    }

    @Override
    public void onSuccess(RequestLine line, HttpResponse response) {
        LvtuHttpHelper.handleResponse(response, this.callback, this.request.getResultClass());
    }
}
