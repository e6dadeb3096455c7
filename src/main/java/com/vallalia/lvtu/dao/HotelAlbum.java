/*
 * Links a hotel id to a photo id as one album entry. It can be given a session, from which it
 * takes its HotelAlbumDao, and a Photo object whose id it copies into photoId.
 */
package com.vallalia.lvtu.dao;

public class HotelAlbum {

    private Long hotelId;
    private Long photoId;

    /** Used to resolve relations */
    private transient LvtuSession session;

    private transient HotelAlbumDao myDao;

    private Photo photo;
    private Long photo__resolvedKey;


    public HotelAlbum() {
    }

    public HotelAlbum(Long hotelId, Long photoId) {
        this.hotelId = hotelId;
        this.photoId = photoId;
    }

    public Long getHotelId() {
        return hotelId;
    }

    public void setSession(LvtuSession session) {
        this.session = session;
        // A null session also clears myDao, so the two fields are always set or cleared together.
        myDao = session != null ? session.getHotelAlbumDao() : null;
    }

    public void setPhoto(Photo photo) {
        // The photo, photoId and the resolved key change together under the object's lock. A null
        // photo sets both ids to null.
        synchronized (this) {
            this.photo = photo;
            photoId = photo == null ? null : photo.getPhotoId();
            photo__resolvedKey = photoId;
        }
    }

    public void setHotelId(Long hotelId) {
        this.hotelId = hotelId;
    }

    public Long getPhotoId() {
        return photoId;
    }

}
