/*
 * Holds one share: its id, title, owning user and album ids, cover bytes and update time, filled
 * by the six-argument constructor or by the setters.
 */
package com.vallalia.lvtu.dao;

public class Share {

    /**
     * SharePhoto.setShare copies this value into its own shareId. A SharePhoto already linked
     * keeps the old id if this one is changed later.
     */
    private Long shareId;
    private String title;
    private Long userId;
    private Long albumId;
    /**
     * It has no setter, so the cover can only be set through the full constructor. getCover
     * returns the stored array itself.
     */
    private byte[] cover;
    private Long updatedAt;

    public Share() {
    }

    public Share(Long shareId, String title, Long userId, Long albumId, byte[] cover, Long updatedAt) {
        this.shareId = shareId;
        this.title = title;
        this.userId = userId;
        this.albumId = albumId;
        this.cover = cover;
        this.updatedAt = updatedAt;
    }

    public Long getShareId() {
        return shareId;
    }

    public void setShareId(Long shareId) {
        this.shareId = shareId;
    }

    public void setTitle(String title) {
		this.title = title;
	}

    public String getTitle() {
        return title;
    }

    public void setUserId(Long userId) {
		this.userId = userId;
	}

    public Long getUserId() {
        return userId;
    }

    public void setAlbumId(Long albumId) {
		this.albumId = albumId;
	}

    public Long getAlbumId() {
        return albumId;
    }

    public void setUpdatedAt(Long updatedAt) {
		this.updatedAt = updatedAt;
	}

    public byte[] getCover() {
        return cover;
    }

    public Long getUpdatedAt() {
        return updatedAt;
    }

}
