package com.renrelor.core.network;

import com.renrelor.core.c.QueuedRequest;

/**
 * Told the result of a request or its error; {@link com.renrelor.core.c.RequestResultCallback} is the same callback.
 */
public interface ResultCallback<T> {

    void a(QueuedRequest<T> request, T result);

    void a(QueuedRequest<T> request, com.renrelor.core.b.a_2 error);
}
