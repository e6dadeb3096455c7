/*
 * Receives a finished request's line together with either its HTTP response or the exception that
 * failed it.
 */
package com.vallalia.lvtu.protocol;

import org.apache.http.HttpResponse;
import org.apache.http.RequestLine;

public interface RequestCallback {

    public void onSuccess(RequestLine requestLine, HttpResponse response);

    public void onFailure(RequestLine requestLine, Exception exception);

}
