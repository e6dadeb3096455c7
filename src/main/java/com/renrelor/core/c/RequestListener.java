package com.renrelor.core.c;

/**
 * Listener of a request: told the parsed result or the error.
 */
public interface RequestListener<T> {

    void a(QueuedRequest<T> request, T result);

    void a(QueuedRequest<T> request, com.renrelor.core.b.a_2 error);
}
