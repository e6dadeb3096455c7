/*
 * Local record for a Cloud: the cloud's id, a file path and a sort order. getCloud turns cloudId
 * into a Cloud object through the attached LvtuSession and caches it together with the id it was
 * fetched for, and setCloud stores an object and its id together. setDaoSession must run before
 * getCloud has to fetch.
 */
package com.vallalia.lvtu.dao;

public class CloudLocal {

    private Long cloudId;
    private String path;
    private Long sortOrder;

    private transient LvtuSession daoSession;
    private transient CloudLocalDao cloudLocalDao;

    private Cloud cloud;
    private Long cloudKey;

    public CloudLocal() {
    }

    public CloudLocal(Long cloudId, String path, Long sortOrder) {
        this.cloudId = cloudId;
        this.path = path;
        this.sortOrder = sortOrder;
    }

    public Long getCloudId() {
        return cloudId;
    }

    public void setCloudId(Long cloudId) {
        this.cloudId = cloudId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Long getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(Long sortOrder) {
        this.sortOrder = sortOrder;
    }

    /** To-one relationship, resolved on first access. */
    public Cloud getCloud() {
        Long __key = cloudId;
        // Fetch only when nothing is cached or cloudId changed since: with cloudId 7 the first
        // call fetches, later calls reuse the result until cloudId becomes, say, 8.
        if (cloudKey == null || !cloudKey.equals(__key)) {
            if (daoSession == null) {
                throw new a.a.a.e("Entity is detached from DAO context");
            }
            Cloud cloudNew = daoSession.getCloudDao().c(__key);
            // The fetch above runs outside the lock; only the object and its key are written
            // together under it.
            synchronized (this) {
                cloud = cloudNew;
            	cloudKey = __key;
            }
        }
        return cloud;
    }

    public void setCloud(Cloud cloud) {
        synchronized (this) {
            this.cloud = cloud;
            cloudId = cloud == null ? null : cloud.getId();
            // Keeping the key equal to cloudId marks the given object as resolved, so a later
            // getCloud returns it without a fetch.
            cloudKey = cloudId;
        }
    }

    public void setDaoSession(LvtuSession daoSession) {
        this.daoSession = daoSession;
        cloudLocalDao = daoSession != null ? daoSession.getCloudLocalDao() : null;
    }

}
