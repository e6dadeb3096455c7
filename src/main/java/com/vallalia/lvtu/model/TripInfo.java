/*
 * Trip summary with time range, description, city, tag, remark and creation time, filled through
 * setters; the class has getters only for cityName and remark.
 */
package com.vallalia.lvtu.model;

public class TripInfo {

    /**
     * Boxed Long, so unlike the primitive times it is null until setTotal is called and may be set
     * back to null.
     */
    Long total;
    long startTime;
    long endTime;
    String desc;
    String cityName;
    String tag;
    String remark;
    long createdAt;

    public String getCityName() {
        return this.cityName;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setTotal(Long total) {
        this.total = total;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getRemark() {
        return this.remark;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
