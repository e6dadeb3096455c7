/*
 * Holds one configuration row: an id, a string key and value, an update time and a byte payload.
 * It is filled either through the five-argument constructor or through the setters, and the
 * getters return the fields as stored.
 */
package com.vallalia.lvtu.dao;

public class Config2 {

    private Long configId;
    private String key;
    private String value;
    private Long updatedAt;
    /**
     * setData and getData keep and return this same array reference, so a caller that edits the
     * array it passed in or got back changes what this object holds.
     */
    private byte[] data;

    public Config2() {
    }

    public Config2(Long configId, String key, String value, Long updatedAt, byte[] data) {
        this.configId = configId;
        this.key = key;
        this.value = value;
        this.updatedAt = updatedAt;
        this.data = data;
    }

    public Long getConfigId() {
        return configId;
    }

    public void setConfigId(Long configId) {
        this.configId = configId;
    }

    public void setKey(String key) {
		this.key = key;
	}

    public void setData(byte[] data) {
		this.data = data;
	}

    public String getKey() {
        return key;
    }

    public void setUpdatedAt(Long updatedAt) {
		this.updatedAt = updatedAt;
	}

    public void setValue(String value) {
		this.value = value;
	}

    public String getValue() {
        return value;
    }

    public Long getUpdatedAt() {
        return updatedAt;
    }

    public byte[] getData() {
        return data;
    }

}
