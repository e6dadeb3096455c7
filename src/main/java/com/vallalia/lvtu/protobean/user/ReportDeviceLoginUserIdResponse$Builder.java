package com.vallalia.lvtu.protobean.user;

import com.squareup.wire.Message$Builder;

public final class ReportDeviceLoginUserIdResponse$Builder extends Message$Builder<ReportDeviceLoginUserIdResponse> {
    public ReportDeviceLoginUserIdResponse$Builder() {
    }

    public ReportDeviceLoginUserIdResponse$Builder(ReportDeviceLoginUserIdResponse message) {
        super(message);
    }

    @Override
    public ReportDeviceLoginUserIdResponse build() {
        // No fields are REQUIRED, so building cannot fail and checkRequiredFields is skipped.
        return new ReportDeviceLoginUserIdResponse(this);
    }
}
