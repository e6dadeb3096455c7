package com.renrelor.core.utils;

/**
 * Turns a key such as a uri into a file name: 32 hex digits, the same for the same key.
 */
public class KeyEncoder {

    public static String encode(String key) {
        return FileHasher.hash(key).toLowerCase();
    }
}
