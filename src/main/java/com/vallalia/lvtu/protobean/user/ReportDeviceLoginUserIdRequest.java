/*
 * Wire protobuf request pairing a device identifier with a user identifier, both required. A
 * Builder collects the two strings, and build() refuses to finish while either is null. Equality
 * and the cached hash use both fields in tag order.
 */
package com.vallalia.lvtu.protobean.user;

import com.squareup.wire.Message;
import com.squareup.wire.Message;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 上报deviceId与userId绑定关系
 */
public final class ReportDeviceLoginUserIdRequest extends Message {

    public static final String DEFAULT_DEVICEID = "";
    public static final String DEFAULT_USERID = "";

    /** 设备ID */
    @ProtoField(tag = 1, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String deviceId;

    /** 用户ID */
    @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String userId;

    ReportDeviceLoginUserIdRequest(ReportDeviceLoginUserIdRequest.Builder builder) {
        super(builder);
        this.deviceId = builder.deviceId;
        this.userId = builder.userId;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof ReportDeviceLoginUserIdRequest))
            return false;
        ReportDeviceLoginUserIdRequest o = (ReportDeviceLoginUserIdRequest) other;
        // Both fields must match. Messages that differ only in userId are unequal.
        return equals(deviceId, o.deviceId) && equals(userId, o.userId);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // Zero doubles as the not-yet-computed marker, so a message whose combined hash is 0
        // recomputes it on every call.
        if (result == 0) {
            result = deviceId != null ? deviceId.hashCode() : 0;
            // Folds the second field in with multiplier 37, so field order matters. With deviceId
            // "a" (97) and userId "b" (98) the hash is 97*37+98 = 3687, while swapping the values
            // gives 98*37+97 = 3723.
            result = result * 37 + (userId != null ? userId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ReportDeviceLoginUserIdRequest> {
        public String deviceId;
        public String userId;

        public Builder() {
        }

        /**
         * Copies both fields from an existing message so one of them can be replaced before
         * rebuilding. A null message leaves both unset.
         */
        public Builder(ReportDeviceLoginUserIdRequest message) {
            super(message);
            if (message != null) {
                this.deviceId = message.deviceId;
                this.userId = message.userId;
            }
        }

        public Builder deviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        @Override
        public ReportDeviceLoginUserIdRequest build() {
            // Both deviceId and userId must be non-null here, or the build is rejected.
            checkRequiredFields();
            return new ReportDeviceLoginUserIdRequest(this);
        }
    }
}
