/*
 * Gson under the obfuscated names the app uses (com.c.a.*): stream.JsonWriter.
 */
package com.c.a.d;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Writer;

public class d extends JsonWriter {

    public d(Writer out) {
        super(out);
    }

    /** beginObject */
    public d d() throws IOException {
        beginObject();
        return this;
    }

    /** endObject */
    public d e() throws IOException {
        endObject();
        return this;
    }

    /** name */
    public d a(String name) throws IOException {
        name(name);
        return this;
    }

    /** value */
    public d b(String value) throws IOException {
        value(value);
        return this;
    }

    /** value */
    public d a(long value) throws IOException {
        value(value);
        return this;
    }
}
