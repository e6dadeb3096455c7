/*
 * Holds one photo inside a share: the share, photo and album ids, caption, exif text, file and
 * thumbnail paths, file size, thumbnail bytes and position. It can be attached to a
 * ShareDaoSession, from which it takes its SharePhotoDao, and it can hold a Share object whose id
 * is copied into shareId.
 */
package com.vallalia.lvtu.dao;

public class SharePhoto {

    private Long shareId;
    private Long photoId;
    private Long albumId;
    private String caption;
    /**
     * Exif data is kept as a single string. Nothing here parses it.
     */
    private String exif;
    private String path;
    private String thumbPath;
    private Long fileSize;
    /**
     * It has no setter, so it can only be set through the ten-argument constructor. getThumbnail
     * returns the stored array itself.
     */
    private byte[] thumbnail;
    /**
     * A Long with no default, so getPosition returns null until it is set.
     */
    private Long position;

    /** Used to resolve relations */
    private transient ShareDaoSession session;

    private transient SharePhotoDao myDao;

    private Share share;
    /**
     * Records which shareId the cached share belongs to. Only setShare writes it here, and it is
     * not cleared when setShareId changes the id.
     */
    private Long share__resolvedKey;


    public SharePhoto() {
    }

    public SharePhoto(Long shareId, Long photoId, Long albumId, String caption, String exif, String path, String thumbPath, Long fileSize, byte[] thumbnail, Long position) {
        this.shareId = shareId;
        this.photoId = photoId;
        this.albumId = albumId;
        this.caption = caption;
        this.exif = exif;
        this.path = path;
        this.thumbPath = thumbPath;
        this.fileSize = fileSize;
        this.thumbnail = thumbnail;
        this.position = position;
    }

    public Long getShareId() {
        return shareId;
    }

    public void setSession(ShareDaoSession session) {
        this.session = session;
        // myDao is derived from the session, so passing null detaches both.
        myDao = session != null ? session.getSharePhotoDao() : null;
    }

    public void setShare(Share share) {
        // Under the object's lock it stores the share, copies its id into shareId (or null for a
        // null share), and records that id as the resolved key, so the cached share and the key
        // agree.
        synchronized (this) {
            this.share = share;
            shareId = share == null ? null : share.getShareId();
            share__resolvedKey = shareId;
        }
    }

    public void setShareId(Long shareId) {
        // Only the id changes. The cached share and its resolved key still hold the previous
        // value, so they no longer match shareId.
        this.shareId = shareId;
    }

    public void setCaption(String caption) {
		this.caption = caption;
	}

    public Long getPhotoId() {
        return photoId;
    }

    public void setPhotoId(Long photoId) {
        this.photoId = photoId;
    }

    public void setExif(String exif) {
		this.exif = exif;
	}

    public Long getAlbumId() {
        return albumId;
    }

    public void setAlbumId(Long albumId) {
        this.albumId = albumId;
    }

    public void setPath(String path) {
		this.path = path;
	}

    public String getCaption() {
        return caption;
    }

    public void setFileSize(Long fileSize) {
		this.fileSize = fileSize;
	}

    public void setThumbPath(String thumbPath) {
		this.thumbPath = thumbPath;
	}

    public String getExif() {
        return exif;
    }

    public void setPosition(Long position) {
		this.position = position;
	}

    public String getPath() {
        return path;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public Long getFileSize() {
        return fileSize;
    }

    public byte[] getThumbnail() {
        return thumbnail;
    }

    public Long getPosition() {
        return position;
    }

}
