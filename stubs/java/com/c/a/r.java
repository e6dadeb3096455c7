/*
 * Gson's GsonBuilder under the obfuscated name the app uses (com.c.a.r). Hands on to
 * com.google.gson.GsonBuilder (gson 2.2.4). Unlike Gson's expose mode, a() also keeps the fields
 * marked @com.json.core.annotations.Serialized: the app's Weather fields are marked that way.
 */
package com.c.a;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;

public class r {
    final GsonBuilder builder = new GsonBuilder();

    /** excludeFieldsWithoutExposeAnnotation */
    public r a() {
        builder.setExclusionStrategies(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes f) {
                return f.getAnnotation(Expose.class) == null
                        && f.getAnnotation(com.json.core.annotations.Serialized.class) == null;
            }

            @Override
            public boolean shouldSkipClass(Class<?> clazz) {
                return false;
            }
        });
        return this;
    }

    /** setDateFormat */
    public r a(String pattern) {
        builder.setDateFormat(pattern);
        return this;
    }

    /** create */
    public Gson b() {
        return builder.create();
    }
}
