package com.vallalia.lvtu.protobean.poi;

import com.squareup.wire.Message$Builder;

public final class ArrangeForEventRequestItem$Builder extends Message$Builder<ArrangeForEventRequestItem> {

    public String key;
    public Double longitude;
    public Double latitude;
    public Integer dataType;
    public Long shotTimeMs;

    public ArrangeForEventRequestItem$Builder() {
    }

    /**
     * Copies every field from message. A null message leaves the builder empty.
     */
    public ArrangeForEventRequestItem$Builder(ArrangeForEventRequestItem message) {
        super(message);
        if(message != null) {
            this.key = message.key;
            this.longitude = message.longitude;
            this.latitude = message.latitude;
            this.dataType = message.dataType;
            this.shotTimeMs = message.shotTimeMs;
        }

    }

    public ArrangeForEventRequestItem$Builder key(String key) {
        this.key = key;
        return this;
    }

    public ArrangeForEventRequestItem$Builder longitude(Double longitude) {
        this.longitude = longitude;
        return this;
    }

    public ArrangeForEventRequestItem$Builder latitude(Double latitude) {
        this.latitude = latitude;
        return this;
    }

    public ArrangeForEventRequestItem$Builder dataType(Integer dataType) {
        this.dataType = dataType;
        return this;
    }

    /**
     * shotTimeMs is required, so build() fails if this is never set to a non-null value.
     */
    public ArrangeForEventRequestItem$Builder shotTimeMs(Long shotTimeMs) {
        this.shotTimeMs = shotTimeMs;
        return this;
    }

    @Override
    public ArrangeForEventRequestItem build() {
        // Checks that key and shotTimeMs are non-null before constructing the message.
        this.checkRequiredFields();
        return new ArrangeForEventRequestItem(this);
    }
}
