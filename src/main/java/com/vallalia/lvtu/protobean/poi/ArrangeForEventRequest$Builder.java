package com.vallalia.lvtu.protobean.poi;

import com.squareup.wire.Message$Builder;

import java.util.List;

/**
 * Mutable builder. Its fields are public, so assigning them directly skips the null-element check
 * done by the list setters.
 */
public final class ArrangeForEventRequest$Builder extends Message$Builder<ArrangeForEventRequest> {

    public String deviceId;
    public String userId;
    public String batchNo;
    public Integer batchSum;
    public Double longitude;
    public Double latitude;
    public Integer dataType;
    public Integer isEnd;
    public List<ArrangeForEventRequestItem> geo;
    public List<String> deleteKey;

    public ArrangeForEventRequest$Builder() {
    }

    /**
     * Starts from an existing message. With a null message every field stays null, as with the
     * no-argument constructor.
     */
    public ArrangeForEventRequest$Builder(ArrangeForEventRequest message) {
        super(message);
        if(message != null) {
            this.deviceId = message.deviceId;
            this.userId = message.userId;
            this.batchNo = message.batchNo;
            this.batchSum = message.batchSum;
            this.longitude = message.longitude;
            this.latitude = message.latitude;
            this.dataType = message.dataType;
            this.isEnd = message.isEnd;
            this.geo = ArrangeForEventRequest.copyOf(message.geo);
            this.deleteKey = ArrangeForEventRequest.copyOf(message.deleteKey);
        }

    }

    public ArrangeForEventRequest$Builder deviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public ArrangeForEventRequest$Builder userId(String userId) {
        this.userId = userId;
        return this;
    }

    public ArrangeForEventRequest$Builder batchNo(String batchNo) {
        this.batchNo = batchNo;
        return this;
    }

    public ArrangeForEventRequest$Builder batchSum(Integer batchSum) {
        this.batchSum = batchSum;
        return this;
    }

    public ArrangeForEventRequest$Builder longitude(Double longitude) {
        this.longitude = longitude;
        return this;
    }

    public ArrangeForEventRequest$Builder latitude(Double latitude) {
        this.latitude = latitude;
        return this;
    }

    public ArrangeForEventRequest$Builder dataType(Integer dataType) {
        this.dataType = dataType;
        return this;
    }

    public ArrangeForEventRequest$Builder isEnd(Integer isEnd) {
        this.isEnd = isEnd;
        return this;
    }

    public ArrangeForEventRequest$Builder geo(List<ArrangeForEventRequestItem> geo) {
        // checkForNulls rejects a list containing a null element, so a bad list fails when it is
        // set rather than later.
        this.geo = checkForNulls(geo);
        return this;
    }

    @Override
    public ArrangeForEventRequest build() {
        // Throws while deviceId, userId or batchNo is null. The optional fields and lists may be
        // left unset.
        this.checkRequiredFields();
        return new ArrangeForEventRequest(this);
    }

    public ArrangeForEventRequest$Builder deleteKey(List<String> deleteKey) {
        this.deleteKey = checkForNulls(deleteKey);
        return this;
    }
}
