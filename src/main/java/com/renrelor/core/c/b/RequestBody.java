package com.renrelor.core.c.b;

import org.apache.http.HttpEntity;

/**
 * The body of a request, made from one value.
 */
public abstract class RequestBody<T> {

    private final T value;

    public RequestBody(T value) {
        this.value = value;
    }

    /**
     * The HTTP entity sent for the value.
     */
    public abstract HttpEntity a();

    public T b() {
        return value;
    }
}
