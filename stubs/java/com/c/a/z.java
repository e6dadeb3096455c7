/*
 * Gson under the obfuscated names the app uses (com.c.a.*): JsonObject, holding a
 * com.google.gson.JsonObject.
 */
package com.c.a;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class z extends w {
    final JsonObject object;

    z(JsonObject object) {
        super(object);
        this.object = object;
    }

    /** get: the member, or null when there is none */
    public w a(String memberName) {
        JsonElement member = object.get(memberName);
        return member == null ? null : new w(member);
    }
}
