/*
 * Cloud entity: a record with path, title, uri, note, owner id, create and update times, a place
 * id, a city id, thumbnail bytes and a user id. Besides plain accessors it can hold a Place and a
 * City object. setPoi and setCity copy the object's id into poiId or cityId, so the id field and
 * the held object stay in step. setDaoSession attaches the entity to a LvtuSession and takes that
 * session's CloudDao.
 */
package com.vallalia.lvtu.dao;

public class Cloud {

    private Long id;
    private String path;
    private String title;
    private String uri;
    private String note;
    private Long ownerId;
    private Long createTime;
    private Long updateTime;
    private Long poiId;
    private Long cityId;
    private byte[] thumbnail;
    /**
     * Not among the constructor's arguments, so a Cloud built through it has a null userId until
     * setUserId is called.
     */
    private String userId;

    /**
     * Marked transient, so Java serialization skips the session and its DAO, and a deserialized
     * Cloud stays detached until setDaoSession runs again.
     */
    private transient LvtuSession daoSession;
    private transient CloudDao cloudDao;

    /**
     * Each held object is paired with a key recording the id it was set for; the setters below
     * keep that key equal to poiId or cityId.
     */
    private Place poi;
    private Long poiKey;
    private City city;
    private Long cityKey;

    public Cloud() {
    }

    /**
     * Takes every stored field except userId.
     */
    public Cloud(Long id, String path, String title, String uri, String note, Long ownerId, Long createTime, Long updateTime, Long poiId, Long cityId, byte[] thumbnail) {
        this.id = id;
        this.path = path;
        this.title = title;
        this.uri = uri;
        this.note = note;
        this.ownerId = ownerId;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.poiId = poiId;
        this.cityId = cityId;
        this.thumbnail = thumbnail;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public Long getPoiId() {
        return poiId;
    }

    public void setPoiId(Long poiId) {
        this.poiId = poiId;
    }

    public Long getCityId() {
        return cityId;
    }

    public void setCityId(Long cityId) {
        this.cityId = cityId;
    }

    public byte[] getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(byte[] thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setPoi(Place poi) {
        // Locks so that poi, poiId and poiKey change together for any thread also locking this
        // entity; for example, a Place whose getPlaceId() returns 12 sets both poiId and poiKey to
        // 12, and null clears all three.
        synchronized (this) {
            this.poi = poi;
            poiId = poi == null ? null : poi.getPlaceId();
            poiKey = poiId;
        }
    }

    public void setCity(City city) {
        synchronized (this) {
            this.city = city;
            // The id comes from City.getId(), and a null city clears cityId and cityKey.
            cityId = city == null ? null : city.getId();
            cityKey = cityId;
        }
    }

    public void setDaoSession(LvtuSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears cloudDao, leaving the entity detached.
        cloudDao = daoSession != null ? daoSession.getCloudDao() : null;
    }
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
