package com.renrelor.core.c;

/**
 * Callback of a request: told the parsed result or the error.
 */
public interface m<T> {

    void a(a_2<T> request, T result);

    void a(a_2<T> request, com.renrelor.core.b.a_2 error);
}
