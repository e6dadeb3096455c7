package com.vallalia.lvtu.protobean.user;

import com.squareup.wire.Message;

/**
 * 上报deviceId与userId绑定关系的响应
 */
public final class ReportDeviceLoginUserIdResponse extends Message {

    ReportDeviceLoginUserIdResponse(ReportDeviceLoginUserIdResponse$Builder builder) {
        super(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof ReportDeviceLoginUserIdResponse))
            return false;
        // The message has no fields, so every instance equals every other.
        return true;
    }

    @Override
    public int hashCode() {
        // A constant hash stays consistent with that equals.
        return 0;
    }
}
