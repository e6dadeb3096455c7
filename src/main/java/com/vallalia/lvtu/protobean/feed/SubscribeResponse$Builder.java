package com.vallalia.lvtu.protobean.feed;

import com.squareup.wire.Message$Builder;

public final class SubscribeResponse$Builder extends Message$Builder<SubscribeResponse> {

    public String deviceId;
    public Integer resultStatus;

    public SubscribeResponse$Builder() {
    }

    /**
     * With a null message, both fields stay null.
     */
    public SubscribeResponse$Builder(SubscribeResponse message) {
        super(message);
        if(message == null) {
            return;
        } else {
            this.deviceId = message.deviceId;
            this.resultStatus = message.resultStatus;
        }
    }

    public SubscribeResponse$Builder deviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public SubscribeResponse$Builder resultStatus(Integer resultStatus) {
        this.resultStatus = resultStatus;
        return this;
    }

    @Override
    public SubscribeResponse build() {
        return new SubscribeResponse(this);
    }
}
