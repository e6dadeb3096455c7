/*
 * Holds one place row: an id, a name, a parent id and a byte array that serves as both the
 * thumbnail and the extras bytes.
 */
package com.vallalia.lvtu.dao;

public class Place {

    private Long placeId;
    private String name;
    /**
     * It has a getter but no setter, so it can only be set through the four-argument constructor.
     */
    private Long parentId;
    /**
     * The array is kept by reference and not copied. setThumbnail therefore also replaces what
     * getExtrasBytes returns.
     */
    private byte[] thumbnail;

    public Place() {
    }

    public Place(Long placeId, String name, Long parentId, byte[] thumbnail) {
        this.placeId = placeId;
        this.name = name;
        this.parentId = parentId;
        this.thumbnail = thumbnail;
    }

    public Long getPlaceId() {
        return placeId;
    }

    public void setPlaceId(Long placeId) {
        this.placeId = placeId;
    }

    public void setName(String name) {
		this.name = name;
	}

    public void setThumbnail(byte[] thumbnail) {
		this.thumbnail = thumbnail;
	}

    public String getName() {
        return name;
    }

    public Long getParentId() {
        return parentId;
    }

    public byte[] getThumbnail() {
        return thumbnail;
    }

    /** The serialized extras map kept in the thumbnail bytes, as getThumbnail. */
    public byte[] getExtrasBytes() {
        return thumbnail;
    }

}
