/*
 * Plain data holder for a city row: an id, name, code, update time and thumbnail bytes, with
 * getters and setters and no link to a DAO session.
 */
package com.vallalia.lvtu.dao;

public class City {

    private Long id;
    private String name;
    private String code;
    /**
     * Has a getter but no setter, so only the five-argument constructor sets it.
     */
    private Long updateTime;
    /**
     * The constructor and setter store the array reference itself, and the getter returns it, so
     * changes made to the array are seen through this City.
     */
    private byte[] thumbnail;

    public City() {
    }

    public City(Long id, String name, String code, Long updateTime, byte[] thumbnail) {
        this.id = id;
        this.name = name;
        this.code = code;
        this.updateTime = updateTime;
        this.thumbnail = thumbnail;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public byte[] getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(byte[] thumbnail) {
        this.thumbnail = thumbnail;
    }

}
