package com.renrelor.core.network;

import com.renrelor.core.exception.ProcessException;

/**
 * Told the result of a request or its error.
 */
public interface RequestCallback<T> {

    void onComplete(Request<T> request, T result);

    void onFailure(Request<T> request, ProcessException error);
}
