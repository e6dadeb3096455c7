package com.vallalia.lvtu.protobean.user;

import com.squareup.wire.Message;
import com.squareup.wire.Message$Datatype;
import com.squareup.wire.Message$Label;
import com.squareup.wire.ProtoField;

public final class GetTmpUserIdByDeviceIdResponse extends Message {

    public static final String DEFAULT_TMPUSERID = "";

    @ProtoField(tag = 1, type = Message$Datatype.STRING, label = Message$Label.REQUIRED)
    public final String tmpUserId;

    /**
     * Takes the builder value unchanged; DEFAULT_TMPUSERID is not substituted for null.
     */
    GetTmpUserIdByDeviceIdResponse(GetTmpUserIdByDeviceIdResponse$Builder builder) {
        super(builder);
        this.tmpUserId = builder.tmpUserId;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof GetTmpUserIdByDeviceIdResponse))
            return false;
        GetTmpUserIdByDeviceIdResponse o = (GetTmpUserIdByDeviceIdResponse) other;
        return equals(tmpUserId, o.tmpUserId);
    }

    @Override
    public int hashCode() {
        // Zero means not yet cached, so a null tmpUserId, or one hashing to 0, is recomputed on
        // each call.
        int result = hashCode;
        return result != 0 ? result : (hashCode = tmpUserId != null ? tmpUserId.hashCode() : 0);
    }
}
