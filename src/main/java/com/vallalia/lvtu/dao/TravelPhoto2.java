/*
 * Photo entity belonging to a Travel: file path and uri, a note, city and country text, taken and
 * modified times, size, thumbnail bytes and bit flags that work as in Travel. resolveTravel turns
 * travelId into a Travel object through the attached TravelSession and caches it with the id it
 * was fetched for. setTravel stores an object and its id together, so no fetch is needed
 * afterwards. setDaoSession must be called before resolveTravel has to fetch.
 */
package com.vallalia.lvtu.dao;

public class TravelPhoto2 {

    private Long id;
    private Long travelId;
    private String path;
    private String uri;
    private String note;
    /**
     * Plain city and country text, not a link to the City entity.
     */
    private String city;
    private String country;
    private Long takenTime;
    /**
     * Has a getter but no setter, so only the constructor sets it.
     */
    private Long modifiedTime;
    private Integer width;
    private Integer height;
    private byte[] thumbnail;
    private Long flags;

    private transient TravelSession daoSession;

    private transient TravelPhotoDao travelPhotoDao;

    private Travel travel;
    /**
     * Id that travel was fetched or set for; resolveTravel fetches again whenever it differs from
     * travelId.
     */
    private Long resolvedTravelId;

    public TravelPhoto2() {
    }

    public TravelPhoto2(Long id, Long travelId, String path, String uri, String note, String city, String country, Long takenTime, Long modifiedTime, Integer width, Integer height, byte[] thumbnail, Long flags) {
        this.id = id;
        this.travelId = travelId;
        this.path = path;
        this.uri = uri;
        this.note = note;
        this.city = city;
        this.country = country;
        this.takenTime = takenTime;
        this.modifiedTime = modifiedTime;
        this.width = width;
        this.height = height;
        this.thumbnail = thumbnail;
        this.flags = flags;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getTravelId() {
        return travelId;
    }

    public void setTravelId(Long travelId) {
        this.travelId = travelId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public Long getTakenTime() {
        return takenTime;
    }

    public void setTakenTime(Long takenTime) {
        this.takenTime = takenTime;
    }

    public Long getModifiedTime() {
        return modifiedTime;
    }

    public Integer getWidth() {
        return width;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    public Integer getHeight() {
        return height;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public byte[] getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(byte[] thumbnail) {
        this.thumbnail = thumbnail;
    }

    public Long getFlags() {
        if (flags == null) {
            // Stores 0 in place of null, so the bit helpers below get a value to work on.
            flags = 0L;
        }
        return flags;
    }

    public void setFlags(Long flags) {
        this.flags = flags;
    }
    
    public void setFlag(int position, boolean isSet) {
        // With flags 0, setFlag(3, true) gives (0 & ~8) | 8 = 8, and a later setFlag(3, false)
        // gives 8 & ~8 = 0.
        Long flags = (getFlags() & ~(1 << position)) | ((isSet ? 1 : 0) << position);
        setFlags(flags);
    }
    
    public boolean hasFlag(int position) {
        // With flags 8, hasFlag(3) is (8 & 8) >> 3 = 1, true, while hasFlag(2) is (8 & 4) >> 2 =
        // 0, false.
        return ((getFlags() & (1 << position)) >> position) == 1L;
    }

    /** To-one relationship, resolved on first access. */
    public Travel resolveTravel() {
        Long __key = this.travelId;
        // Fetch when nothing was resolved yet or travelId changed: after a fetch for travelId 2,
        // setTravelId(4) makes the next call fetch again.
        if (resolvedTravelId == null || !resolvedTravelId.equals(__key)) {
            if (daoSession == null) {
                throw new a.a.a.e("Entity is detached from DAO context");
            }
            Travel travelNew = daoSession.getTravelDao().c(__key);
            // The fetch above runs outside the lock; only the Travel and its key are written
            // together under it.
            synchronized (this) {
                travel = travelNew;
            	resolvedTravelId = __key;
            }
        }
        return travel;
    }

    public void setTravel(Travel travel) {
        synchronized (this) {
            this.travel = travel;
            travelId = travel == null ? null : travel.getId();
            // Keeping the key equal to travelId marks the given object as resolved, so
            // resolveTravel returns it directly; setTravel(null) clears all three fields.
            resolvedTravelId = travelId;
        }
    }

    public void setDaoSession(TravelSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears travelPhotoDao.
        travelPhotoDao = daoSession != null ? daoSession.getTravelPhotoDao() : null;
    }

}
