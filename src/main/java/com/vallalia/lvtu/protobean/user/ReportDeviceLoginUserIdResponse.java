/*
 * Wire protobuf response with no fields, used only as an acknowledgement. Every instance is equal
 * to every other and hashes to 0.
 */
package com.vallalia.lvtu.protobean.user;

import com.squareup.wire.Message;

import com.squareup.wire.Message;
/**
 * 上报deviceId与userId绑定关系的响应
 */
public final class ReportDeviceLoginUserIdResponse extends Message {

    ReportDeviceLoginUserIdResponse(ReportDeviceLoginUserIdResponse.Builder builder) {
        super(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof ReportDeviceLoginUserIdResponse))
            return false;
        // With no fields to compare, any two instances are equal.
        return true;
    }

    @Override
    public int hashCode() {
        // A constant hash keeps hashCode consistent with equals, where all instances match.
        return 0;
    }

    public static final class Builder extends Message.Builder<ReportDeviceLoginUserIdResponse> {
        public Builder() {
        }

        public Builder(ReportDeviceLoginUserIdResponse message) {
            super(message);
        }

        @Override
        public ReportDeviceLoginUserIdResponse build() {
            // There are no fields, so no required-field check is needed before construction.
            return new ReportDeviceLoginUserIdResponse(this);
        }
    }
}
