package com.renrelor.core.c;

/**
 * Listener of a request: told the parsed result or the error.
 */
public interface b_2<T> {

    void a(a_2<T> request, T result);

    void a(a_2<T> request, com.renrelor.core.b.a_2 error);
}
