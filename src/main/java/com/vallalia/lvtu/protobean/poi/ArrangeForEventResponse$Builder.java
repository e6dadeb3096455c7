package com.vallalia.lvtu.protobean.poi;

import com.squareup.wire.Message$Builder;

import java.util.List;

/**
 * Builder for the response. groups should be set through groups() so that null elements are
 * rejected.
 */
public final class ArrangeForEventResponse$Builder extends Message$Builder<ArrangeForEventResponse> {

    public List<ArrangeForEventResponseItem> groups;
    public Integer eventOrderPercent;
    public Integer eventOrderNum;

    public ArrangeForEventResponse$Builder() {
    }

    public ArrangeForEventResponse$Builder(ArrangeForEventResponse message) {
        super(message);
        if(message != null) {
            this.groups = ArrangeForEventResponse.copyOf(message.groups);
            this.eventOrderPercent = message.eventOrderPercent;
            this.eventOrderNum = message.eventOrderNum;
        }

    }

    public ArrangeForEventResponse$Builder groups(List<ArrangeForEventResponseItem> groups) {
        this.groups = checkForNulls(groups);
        return this;
    }

    public ArrangeForEventResponse$Builder eventOrderPercent(Integer eventOrderPercent) {
        this.eventOrderPercent = eventOrderPercent;
        return this;
    }

    @Override
    public ArrangeForEventResponse build() {
        // There is no checkRequiredFields call because the response declares no required field, so
        // an empty builder builds.
        return new ArrangeForEventResponse(this);
    }

    public ArrangeForEventResponse$Builder eventOrderNum(Integer eventOrderNum) {
        this.eventOrderNum = eventOrderNum;
        return this;
    }
}
