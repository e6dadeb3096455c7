package com.renrelor.core.c.b;

import org.apache.http.HttpEntity;

/**
 * The body of a request, made from one value.
 */
public abstract class a_2<T> {

    private final T value;

    public a_2(T value) {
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
