/*
 * Gson under the obfuscated names the app uses (com.c.a.*): stream.JsonReader.
 */
package com.c.a.d;

import com.google.gson.stream.JsonReader;

import java.io.Reader;

public class a_2 extends JsonReader {

    public a_2(Reader in) {
        super(in);
    }
}
