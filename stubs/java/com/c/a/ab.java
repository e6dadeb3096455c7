/*
 * Gson under the obfuscated names the app uses (com.c.a.*): JsonParser.
 */
package com.c.a;

import com.google.gson.JsonParser;

public class ab {

    /** parse */
    public w a(String json) {
        return new w(new JsonParser().parse(json));
    }
}
