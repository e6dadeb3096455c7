/*
 * Wire protobuf request message carrying one required device identifier. Callers fill a Builder,
 * and build() will not produce an instance while deviceId is null. The finished message is
 * immutable and compares and hashes by that one value.
 */
package com.vallalia.lvtu.protobean.user;

import com.squareup.wire.Message;
import com.squareup.wire.Message;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class GetTmpUserIdByDeviceIdRequest extends Message {

    /**
     * Fallback value for readers. The constructor never applies it, so an unset deviceId stays
     * null.
     */
    public static final String DEFAULT_DEVICEID = "";

    @ProtoField(tag = 1, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String deviceId;

    GetTmpUserIdByDeviceIdRequest(GetTmpUserIdByDeviceIdRequest.Builder builder) {
        super(builder);
        this.deviceId = builder.deviceId;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof GetTmpUserIdByDeviceIdRequest))
            return false;
        GetTmpUserIdByDeviceIdRequest o = (GetTmpUserIdByDeviceIdRequest) other;
        // Uses the base class's null-safe comparison, so two messages whose deviceId is null are
        // equal.
        return equals(deviceId, o.deviceId);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // Caches the hash in the inherited hashCode field, where 0 means not yet computed. A null
        // deviceId hashes to 0 and is recomputed on every call. For "ab" the result is 97*31+98 =
        // 3105.
        return result != 0 ? result : (hashCode = deviceId != null ? deviceId.hashCode() : 0);
    }

    public static final class Builder extends Message.Builder<GetTmpUserIdByDeviceIdRequest> {
        public String deviceId;

        public Builder() {
        }

        public Builder(GetTmpUserIdByDeviceIdRequest message) {
            super(message);
            if (message != null) {
                this.deviceId = message.deviceId;
            }
        }

        public Builder deviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        @Override
        public GetTmpUserIdByDeviceIdRequest build() {
            // The required-field check runs before construction, so a Builder with a null deviceId
            // fails here instead of yielding a message.
            checkRequiredFields();
            return new GetTmpUserIdByDeviceIdRequest(this);
        }
    }
}
