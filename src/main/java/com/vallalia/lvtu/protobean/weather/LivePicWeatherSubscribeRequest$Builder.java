package com.vallalia.lvtu.protobean.weather;

import com.squareup.wire.Message$Builder;

/**
 * Setters store values without checks; type and enabled accept any Integer, including null.
 */
public final class LivePicWeatherSubscribeRequest$Builder extends Message$Builder<LivePicWeatherSubscribeRequest> {
    public Long cityId;
    public String deviceId;
    public Integer enabled;
    public Integer type;
    public String userId;

    public LivePicWeatherSubscribeRequest$Builder() {
    }

    /**
     * A null message yields an empty builder; otherwise all five fields are taken over.
     */
    public LivePicWeatherSubscribeRequest$Builder(LivePicWeatherSubscribeRequest message) {
        super(message);
        if (message != null) {
            this.deviceId = message.deviceId;
            this.userId = message.userId;
            this.type = message.type;
            this.cityId = message.cityId;
            this.enabled = message.enabled;
        }
    }

    public LivePicWeatherSubscribeRequest$Builder deviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public LivePicWeatherSubscribeRequest$Builder userId(String userId) {
        this.userId = userId;
        return this;
    }

    public LivePicWeatherSubscribeRequest$Builder type(Integer type) {
        this.type = type;
        return this;
    }

    public LivePicWeatherSubscribeRequest$Builder cityId(Long cityId) {
        this.cityId = cityId;
        return this;
    }

    public LivePicWeatherSubscribeRequest$Builder enabled(Integer enabled) {
        this.enabled = enabled;
        return this;
    }

    @Override
    public LivePicWeatherSubscribeRequest build() {
        // Nothing is REQUIRED, so build never fails, even with every field null.
        return new LivePicWeatherSubscribeRequest(this);
    }
}
