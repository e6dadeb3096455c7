/*
 * Travel entity: a named trip with creation and update times, a description, an integer status,
 * thumbnail bytes and a long of bit flags. getFlags treats a missing flags value as 0, and setFlag
 * and hasFlag set, clear or test one bit through it. setDaoSession attaches the entity to a
 * TravelSession, which serves the separate travel database.
 */
package com.vallalia.lvtu.dao;

public class Travel {

    private Long id;
    private String name;
    private Long createTime;
    private String description;
    private Long updateTime;
    private Integer status;
    private byte[] thumbnail;
    private Long flags;

    private transient TravelSession daoSession;
    private transient TravelDao travelDao;

    public Travel() {
    }

    public Travel(Long id, String name, Long createTime, String description, Long updateTime, Integer status, byte[] thumbnail, Long flags) {
        this.id = id;
        this.name = name;
        this.createTime = createTime;
        this.description = description;
        this.updateTime = updateTime;
        this.status = status;
        this.thumbnail = thumbnail;
        this.flags = flags;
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

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public byte[] getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(byte[] thumbnail) {
        this.thumbnail = thumbnail;
    }

    public Long getFlags() {
        // Writes 0 into the field itself, so after the first call flags is no longer null.
        if (flags == null) {
            flags = 0L;
        }
        return flags;
    }

    public void setFlags(Long flags) {
        this.flags = flags;
    }
    
    public void setFlag(int position, boolean isSet) {
		// Clears the bit, then ORs it back in when isSet: with flags 5 (binary 101), setFlag(1,
		// true) gives (5 & ~2) | 2 = 7, and setFlag(0, false) gives 5 & ~1 = 4.
		Long flags = (getFlags() & ~(1 << position)) | ((isSet ? 1 : 0) << position);
		setFlags(flags);
	}
	
	public boolean hasFlag(int position) {
		// Masks the bit and shifts it down to 0 or 1: with flags 7, hasFlag(2) computes (7 & 4) >>
		// 2 = 1, so it is true.
		return ((getFlags() & (1 << position)) >> position) == 1L;
	}
	
    public void setDaoSession(TravelSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears travelDao.
        travelDao = daoSession != null ? daoSession.getTravelDao() : null;
    }

}
