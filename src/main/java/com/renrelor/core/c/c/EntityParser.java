package com.renrelor.core.c.c;

import com.renrelor.core.c.RequestSpec;

import org.apache.http.HttpEntity;

import java.io.IOException;

/**
 * Turns a response entity into the result; b() is given gzip-compressed entities.
 */
public interface EntityParser<T> {

    T a(HttpEntity entity) throws IOException;

    T a(HttpEntity entity, RequestSpec<?> request) throws IOException;

    T b(HttpEntity entity) throws IOException;

    T b(HttpEntity entity, RequestSpec<?> request) throws IOException;
}
