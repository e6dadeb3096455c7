package com.vallalia.lvtu.protobean.user;

import com.squareup.wire.Message$Builder;

public final class ReportDeviceLoginUserIdRequest$Builder extends Message$Builder<ReportDeviceLoginUserIdRequest> {
    public String deviceId;
    public String userId;

    public ReportDeviceLoginUserIdRequest$Builder() {
    }

    /**
     * A null message leaves both fields unset; otherwise both are taken from it.
     */
    public ReportDeviceLoginUserIdRequest$Builder(ReportDeviceLoginUserIdRequest message) {
        super(message);
        if (message != null) {
            this.deviceId = message.deviceId;
            this.userId = message.userId;
        }
    }

    public ReportDeviceLoginUserIdRequest$Builder deviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public ReportDeviceLoginUserIdRequest$Builder userId(String userId) {
        this.userId = userId;
        return this;
    }

    @Override
    public ReportDeviceLoginUserIdRequest build() {
        // Fails unless both deviceId and userId are set, as both are REQUIRED.
        checkRequiredFields();
        return new ReportDeviceLoginUserIdRequest(this);
    }
}
