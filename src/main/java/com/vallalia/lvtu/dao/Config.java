/*
 * Key and value pair of a string key and raw value bytes, set only through the constructor since
 * there are no setters.
 */
package com.vallalia.lvtu.dao;

public class Config {

    private String key;
    private byte[] value;

    public Config() {
    }

    public Config(String key, byte[] value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public byte[] getValue() {
        return value;
    }

}
