/*
 * Gson under the obfuscated names the app uses (com.c.a.*): Gson. Hands on to com.google.gson.Gson
 * (gson 2.2.4).
 */
package com.c.a;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class k {
    final Gson gson;

    k(Gson gson) {
        this.gson = gson;
    }

    /** fromJson */
    public <T> T a(com.c.a.d.a_2 reader, Type type) {
        return gson.fromJson(reader, type);
    }

    /** toJson */
    public void a(Object src, Type type, com.c.a.d.d writer) {
        gson.toJson(src, type, writer);
    }
}
