package com.vallalia.lvtu.protobean.feed;

import com.squareup.wire.Message$Builder;

/**
 * The public mutable fields can be set directly or through the chaining setters; both have the
 * same effect. build() checks nothing, so required values must be set by the caller.
 */
public final class FeedResponse$Builder extends Message$Builder<FeedResponse> {

    public Long livePicId;

    public String headUrl;

    public Long userId;

    public String nickName;

    public String url;

    public String minUrl;

    public Double lng;

    public Double lat;

    public Long addressId;

    public String addressName;

    public Integer addressType;

    public Long continentId;

    public String continentName;

    public Long countryId;

    public String countryName;

    public Long provinceId;

    public String provinceName;

    public Long cityId;

    public String cityName;

    public Integer status;

    public Long shotTimeMs;

    public String desc;

    public String feed_url;

    public FeedResponse$Builder() {
        super();
    }

    /**
     * A null message leaves every field null. Otherwise all 23 fields are copied, and this list
     * must be kept in step with FeedResponse whenever fields are added or removed.
     */
    public FeedResponse$Builder(FeedResponse message) {
        super(message);
        if (message == null) return;
        this.livePicId = message.livePicId;
        this.headUrl = message.headUrl;
        this.userId = message.userId;
        this.nickName = message.nickName;
        this.url = message.url;
        this.minUrl = message.minUrl;
        this.lng = message.lng;
        this.lat = message.lat;
        this.addressId = message.addressId;
        this.addressName = message.addressName;
        this.addressType = message.addressType;
        this.continentId = message.continentId;
        this.continentName = message.continentName;
        this.countryId = message.countryId;
        this.countryName = message.countryName;
        this.provinceId = message.provinceId;
        this.provinceName = message.provinceName;
        this.cityId = message.cityId;
        this.cityName = message.cityName;
        this.status = message.status;
        this.shotTimeMs = message.shotTimeMs;
        this.desc = message.desc;
        this.feed_url = message.feed_url;
    }

    public FeedResponse$Builder livePicId(Long livePicId) {
        this.livePicId = livePicId;
        return this;
    }

    public FeedResponse$Builder headUrl(String headUrl) {
        this.headUrl = headUrl;
        return this;
    }

    public FeedResponse$Builder userId(Long userId) {
        this.userId = userId;
        return this;
    }

    public FeedResponse$Builder nickName(String nickName) {
        this.nickName = nickName;
        return this;
    }

    public FeedResponse$Builder url(String url) {
        this.url = url;
        return this;
    }

    public FeedResponse$Builder minUrl(String minUrl) {
        this.minUrl = minUrl;
        return this;
    }

    /**
     * There is no range check: lng and lat accept any Double, including NaN and null.
     */
    public FeedResponse$Builder lng(Double lng) {
        this.lng = lng;
        return this;
    }

    public FeedResponse$Builder lat(Double lat) {
        this.lat = lat;
        return this;
    }

    public FeedResponse$Builder addressId(Long addressId) {
        this.addressId = addressId;
        return this;
    }

    public FeedResponse$Builder addressName(String addressName) {
        this.addressName = addressName;
        return this;
    }

    public FeedResponse$Builder addressType(Integer addressType) {
        this.addressType = addressType;
        return this;
    }

    public FeedResponse$Builder continentId(Long continentId) {
        this.continentId = continentId;
        return this;
    }

    public FeedResponse$Builder continentName(String continentName) {
        this.continentName = continentName;
        return this;
    }

    public FeedResponse$Builder countryId(Long countryId) {
        this.countryId = countryId;
        return this;
    }

    public FeedResponse$Builder countryName(String countryName) {
        this.countryName = countryName;
        return this;
    }

    public FeedResponse$Builder provinceId(Long provinceId) {
        this.provinceId = provinceId;
        return this;
    }

    public FeedResponse$Builder provinceName(String provinceName) {
        this.provinceName = provinceName;
        return this;
    }

    public FeedResponse$Builder cityId(Long cityId) {
        this.cityId = cityId;
        return this;
    }

    public FeedResponse$Builder cityName(String cityName) {
        this.cityName = cityName;
        return this;
    }

    public FeedResponse$Builder status(Integer status) {
        this.status = status;
        return this;
    }

    public FeedResponse$Builder shotTimeMs(Long shotTimeMs) {
        this.shotTimeMs = shotTimeMs;
        return this;
    }

    public FeedResponse$Builder desc(String desc) {
        this.desc = desc;
        return this;
    }

    public FeedResponse$Builder feed_url(String feed_url) {
        this.feed_url = feed_url;
        return this;
    }

    /**
     * Each call creates a new FeedResponse from the current field values. The builder may then be
     * changed and built again without affecting earlier results.
     */
    @Override
    public FeedResponse build() {
        return new FeedResponse(this);
    }

}
