package com.vallalia.lvtu.protobean.poi;

import com.squareup.wire.Message$Builder;

/**
 * Builder with no required fields, so any combination of set and unset fields builds.
 */
public final class ArrangeForEventResponseSubItem$Builder extends Message$Builder<ArrangeForEventResponseSubItem> {

    public Double longitude;
    public Double latitude;
    public String key;

    public ArrangeForEventResponseSubItem$Builder() {
    }

    public ArrangeForEventResponseSubItem$Builder(ArrangeForEventResponseSubItem message) {
        super(message);
        if(message != null) {
            this.longitude = message.longitude;
            this.latitude = message.latitude;
            this.key = message.key;
        }

    }

    public ArrangeForEventResponseSubItem$Builder longitude(Double longitude) {
        this.longitude = longitude;
        return this;
    }

    public ArrangeForEventResponseSubItem$Builder latitude(Double latitude) {
        this.latitude = latitude;
        return this;
    }

    public ArrangeForEventResponseSubItem$Builder key(String key) {
        this.key = key;
        return this;
    }

    @Override
    public ArrangeForEventResponseSubItem build() {
        // There is no checkRequiredFields call because nothing here is required, so build()
        // performs no field check.
        return new ArrangeForEventResponseSubItem(this);
    }
}
