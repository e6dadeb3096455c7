/*
 * Gson under the obfuscated names the app uses (com.c.a.*): JsonElement, holding a
 * com.google.gson.JsonElement.
 */
package com.c.a;

import com.google.gson.JsonElement;

public class w {
    final JsonElement element;

    w(JsonElement element) {
        this.element = element;
    }

    /** getAsString */
    public String b() {
        return element.getAsString();
    }

    /** getAsJsonObject */
    public z k() {
        return new z(element.getAsJsonObject());
    }
}
