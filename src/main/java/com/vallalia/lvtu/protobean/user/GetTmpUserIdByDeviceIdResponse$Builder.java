package com.vallalia.lvtu.protobean.user;

import com.squareup.wire.Message$Builder;

public final class GetTmpUserIdByDeviceIdResponse$Builder extends Message$Builder<GetTmpUserIdByDeviceIdResponse> {
    public String tmpUserId;

    public GetTmpUserIdByDeviceIdResponse$Builder() {
    }

    /**
     * A null message leaves tmpUserId unset.
     */
    public GetTmpUserIdByDeviceIdResponse$Builder(GetTmpUserIdByDeviceIdResponse message) {
        super(message);
        if (message != null) {
            this.tmpUserId = message.tmpUserId;
        }
    }

    public GetTmpUserIdByDeviceIdResponse$Builder tmpUserId(String tmpUserId) {
        this.tmpUserId = tmpUserId;
        return this;
    }

    @Override
    public GetTmpUserIdByDeviceIdResponse build() {
        // Fails while tmpUserId is still null, because the field is REQUIRED; the setter accepts
        // null.
        checkRequiredFields();
        return new GetTmpUserIdByDeviceIdResponse(this);
    }
}
