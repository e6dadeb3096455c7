package com.renrelor.core.c.c;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

/**
 * Reads a value from JSON text: a() opens a reader on the UTF-8 stream and hands it to b().
 */
public abstract class JsonStreamParser<T> {

    public T a(InputStream in) {
        try {
            return b(new com.google.gson.stream.JsonReader(new InputStreamReader(in, "UTF-8")));
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public abstract T b(com.google.gson.stream.JsonReader reader);
}
