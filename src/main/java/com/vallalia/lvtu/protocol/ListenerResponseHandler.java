/*
 * Routes a request whose reply is judged by LvtuHttpHelper.handleEmptyResponse: transport failures
 * are wrapped in ProcessException and passed to the TaskCallback's onFailure, and any HTTP reply
 * goes to that helper.
 */
package com.vallalia.lvtu.protocol;

import com.renrelor.core.exception.ProcessException;

import org.apache.http.HttpResponse;
import org.apache.http.RequestLine;

final class ListenerResponseHandler implements RequestCallback {

    final TaskCallback listener;

    ListenerResponseHandler(TaskCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(RequestLine line, Exception e) {
        Exception e1 = new ProcessException(e);
        listener.onFailure(e1);
    }

    @Override
    public void onSuccess(RequestLine line, HttpResponse response) {
        LvtuHttpHelper.handleEmptyResponse(response, listener);
    }

}
