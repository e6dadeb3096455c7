package com.vallalia.lvtu.protobean.feed;

import com.squareup.wire.Message$Builder;

/**
 * Mutable builder. Fields may be set in any order and stay null until set.
 */
public final class SubscribeRequest$Builder extends Message$Builder<SubscribeRequest> {

    public String deviceId;
    public Integer type;
    public Integer cancerReason;
    public String quid;
    public String qgid;
    public String qpid;
    public String qvid;
    public String appToken;

    public SubscribeRequest$Builder() {
    }

    /**
     * Copies every field of message. With a null message, every field stays null.
     */
    public SubscribeRequest$Builder(SubscribeRequest message) {
        super(message);
        if(message == null) {
            return;
        } else {
            this.deviceId = message.deviceId;
            this.type = message.type;
            this.cancerReason = message.cancerReason;
            this.quid = message.quid;
            this.qgid = message.qgid;
            this.qpid = message.qpid;
            this.qvid = message.qvid;
            this.appToken = message.appToken;
        }
    }

    /**
     * Each setter returns this so calls can be chained; passing null clears the field.
     */
    public SubscribeRequest$Builder deviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public SubscribeRequest$Builder type(Integer type) {
        this.type = type;
        return this;
    }

    public SubscribeRequest$Builder cancerReason(Integer cancerReason) {
        this.cancerReason = cancerReason;
        return this;
    }

    public SubscribeRequest$Builder quid(String quid) {
        this.quid = quid;
        return this;
    }

    public SubscribeRequest$Builder qgid(String qgid) {
        this.qgid = qgid;
        return this;
    }

    public SubscribeRequest$Builder qpid(String qpid) {
        this.qpid = qpid;
        return this;
    }

    public SubscribeRequest$Builder qvid(String qvid) {
        this.qvid = qvid;
        return this;
    }

    public SubscribeRequest$Builder appToken(String appToken) {
        this.appToken = appToken;
        return this;
    }

    @Override
    public SubscribeRequest build() {
        // Throws if quid, qgid, qpid or qvid is still null, so no SubscribeRequest is built
        // without them.
        this.checkRequiredFields();
        return new SubscribeRequest(this);
    }
}
