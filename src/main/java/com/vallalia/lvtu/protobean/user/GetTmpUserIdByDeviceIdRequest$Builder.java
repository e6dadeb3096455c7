package com.vallalia.lvtu.protobean.user;

import com.squareup.wire.Message$Builder;

public final class GetTmpUserIdByDeviceIdRequest$Builder extends Message$Builder<GetTmpUserIdByDeviceIdRequest> {
    public String deviceId;

    public GetTmpUserIdByDeviceIdRequest$Builder() {
    }

    /**
     * A null message leaves deviceId unset.
     */
    public GetTmpUserIdByDeviceIdRequest$Builder(GetTmpUserIdByDeviceIdRequest message) {
        super(message);
        if (message != null) {
            this.deviceId = message.deviceId;
        }
    }

    public GetTmpUserIdByDeviceIdRequest$Builder deviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    @Override
    public GetTmpUserIdByDeviceIdRequest build() {
        // Fails while deviceId is still null, since the field is REQUIRED; the setter itself
        // accepts null.
        checkRequiredFields();
        return new GetTmpUserIdByDeviceIdRequest(this);
    }
}
