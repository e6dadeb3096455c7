/*
 * Plain data holder for one item: location, type, display texts, links, counters and timestamps,
 * with no checks or derived values. Only summary, image URL, title, city, date, latitude,
 * longitude and comment have getters. The other fields can be set but not read through this class.
 */
package com.vallalia.lvtu.instant;

public class InstantData {
    /**
     * Reference fields stay null until set, and the getters return that null unchanged.
     */
    private String city;
    /**
     * Latitude and longitude default to 0.0, so a location of 0,0 cannot be told apart from no
     * location.
     */
    private double latitude;
    private double longitude;
    /**
     * type and status are bare ints that default to 0. This class defines no set of allowed values
     * for them.
     */
    private int type;
    private String title;
    private String subtitle;
    private String date;
    private String author;
    private String comment;
    private String reply;
    private String url;
    private String imageUrl;
    private String icon;
    private long count;
    private long id;
    private String summary;
    /**
     * The time, count and sequence fields are longs that default to 0, so a value never set looks
     * the same as a real 0.
     */
    private long createTime;
    private long startTime;
    private long expireTime;
    private long updateTime;
    private long seq;
    private int status;

    public String getSummary() {
        return summary;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCity() {
        return city;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDate() {
        return date;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setSeq(long seq) {
        this.seq = seq;
    }

    /**
     * Stores its argument as date; only the parameter name differs, and nothing is converted.
     */
    public void setDate(String result) {
        date = result;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
