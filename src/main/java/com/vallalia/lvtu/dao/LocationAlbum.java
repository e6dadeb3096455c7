/*
 * Ties a place, hotel, city and photo id together as one album row and turns each id into an
 * object on demand through the attached LvtuSession. Each relation keeps a cached object plus the
 * key it was resolved for. A getter looks the object up again only when the current id differs
 * from that key. A setter stores the object, and its id becomes both the foreign key and the
 * resolved key. setSession must be called before a getter needs a lookup, or the getter throws.
 * The plain id setters change only the id, so the next getter call looks the object up again.
 */
package com.vallalia.lvtu.dao;

public class LocationAlbum {

    private Long placeId;
    private Long hotelId;
    private Long photoId;
    private Long cityId;

    /** Used to resolve relations */
    private transient LvtuSession session;

    private transient LocationAlbumDao myDao;

    private City hotel;
    private Long hotel__resolvedKey;

    private Place place;
    private Long place__resolvedKey;

    private Experience city;
    private Long city__resolvedKey;

    private Photo photo;
    private Long photo__resolvedKey;


    public LocationAlbum() {
    }

    public LocationAlbum(Long placeId, Long hotelId, Long photoId, Long cityId) {
        this.placeId = placeId;
        this.hotelId = hotelId;
        this.photoId = photoId;
        this.cityId = cityId;
    }

    public Long getPlaceId() {
        return placeId;
    }

    public void setSession(LvtuSession session) {
        this.session = session;
        // myDao is taken from the session and cleared along with it.
        myDao = session != null ? session.getLocationAlbumDao() : null;
    }

    /** To-one relationship, resolved on first access. */
    public City getHotel() {
        // The id is read once into a local, so the check, the lookup and the stored resolved key
        // all use one value even if hotelId is changed meanwhile.
        Long __key = this.hotelId;
        // A null resolved key always forces a lookup. For example, after setHotelId(5) while the
        // resolved key is 3, the keys differ, so the hotel is fetched again with key 5.
        if (hotel__resolvedKey == null || !hotel__resolvedKey.equals(__key)) {
            // Without a session no lookup is possible, so a detached entity throws here instead of
            // returning a stale or null relation.
            if (session == null) {
                throw new a.a.a.e("Entity is detached from DAO context");
            }
            // The lookup runs outside the lock. Only the pair update below is synchronized, so the
            // object and its key are always replaced together.
            City hotelNew = session.getCityDao().c(__key);
            synchronized (this) {
                hotel = hotelNew;
            	hotel__resolvedKey = __key;
            }
        }
        return hotel;
    }

    public void setHotel(City hotel) {
        synchronized (this) {
            this.hotel = hotel;
            // The id comes from hotel.getId(). A null hotel clears hotelId, and making it the
            // resolved key means getHotel returns this object without a lookup.
            hotelId = hotel == null ? null : hotel.getId();
            hotel__resolvedKey = hotelId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Place getPlace() {
        Long __key = this.placeId;
        // Same rule as the hotel relation: a lookup happens when no key has been resolved yet or
        // when placeId has changed since.
        if (place__resolvedKey == null || !place__resolvedKey.equals(__key)) {
            if (session == null) {
                throw new a.a.a.e("Entity is detached from DAO context");
            }
            // The place is fetched through the session's PoiDao with the current placeId.
            Place placeNew = session.getPoiDao().c(__key);
            synchronized (this) {
                place = placeNew;
            	place__resolvedKey = __key;
            }
        }
        return place;
    }

    public void setPlace(Place place) {
        synchronized (this) {
            this.place = place;
            // A null place sets placeId to null. Otherwise its getPlaceId value becomes both the
            // foreign key and the resolved key.
            placeId = place == null ? null : place.getPlaceId();
            place__resolvedKey = placeId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Experience getCity() {
        Long __key = this.cityId;
        // The city relation is resolved the same way, keyed by cityId.
        if (city__resolvedKey == null || !city__resolvedKey.equals(__key)) {
            if (session == null) {
                throw new a.a.a.e("Entity is detached from DAO context");
            }
            // The city relation's value comes from the session's ExperienceDao.
            Experience cityNew = session.getExperienceDao().c(__key);
            synchronized (this) {
                city = cityNew;
            	city__resolvedKey = __key;
            }
        }
        return city;
    }

    public void setCity(Experience city) {
        synchronized (this) {
            this.city = city;
            cityId = city == null ? null : city.getId();
            city__resolvedKey = cityId;
        }
    }

    /**
     * Only the id changes. The cached place and its resolved key keep their old values until
     * getPlace sees the mismatch and looks the place up again. The other id setters behave the
     * same way.
     */
    public void setPlaceId(Long placeId) {
        this.placeId = placeId;
    }

    public Long getHotelId() {
        return hotelId;
    }

    public void setHotelId(Long hotelId) {
        this.hotelId = hotelId;
    }

    public Long getPhotoId() {
        return photoId;
    }

    public void setPhotoId(Long photoId) {
        this.photoId = photoId;
    }

    public Long getCityId() {
        return cityId;
    }

    public void setCityId(Long cityId) {
        this.cityId = cityId;
    }

    /** To-one relationship, resolved on first access. */
    public Photo getPhoto() {
        Long __key = this.photoId;
        // The photo relation follows the same rule, keyed by photoId, and looks the photo up
        // through the session's PhotoDao.
        if (photo__resolvedKey == null || !photo__resolvedKey.equals(__key)) {
            if (session == null) {
                throw new a.a.a.e("Entity is detached from DAO context");
            }
            Photo photoNew = session.getPhotoDao().c(__key);
            synchronized (this) {
                photo = photoNew;
            	photo__resolvedKey = __key;
            }
        }
        return photo;
    }

    public void setPhoto(Photo photo) {
        synchronized (this) {
            this.photo = photo;
            photoId = photo == null ? null : photo.getPhotoId();
            photo__resolvedKey = photoId;
        }
    }

}
