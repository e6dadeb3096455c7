/*
 * Wire protobuf response message holding one required temporary user identifier. It is filled
 * through its Builder, and build() rejects an unset tmpUserId. The immutable result compares and
 * hashes by that string alone.
 */
package com.vallalia.lvtu.protobean.user;

import com.squareup.wire.Message;
import com.squareup.wire.Message;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class GetTmpUserIdByDeviceIdResponse extends Message {

    /**
     * Fallback for readers only. The constructor copies the builder value as-is, so nothing
     * substitutes this constant for a null tmpUserId.
     */
    public static final String DEFAULT_TMPUSERID = "";

    @ProtoField(tag = 1, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String tmpUserId;

    GetTmpUserIdByDeviceIdResponse(GetTmpUserIdByDeviceIdResponse.Builder builder) {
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
        int result = hashCode;
        // Lazily cached hash of tmpUserId, with 0 as the not-computed marker. A null field gives 0
        // and is recomputed each call. For "x" the hash is 120.
        return result != 0 ? result : (hashCode = tmpUserId != null ? tmpUserId.hashCode() : 0);
    }

    public static final class Builder extends Message.Builder<GetTmpUserIdByDeviceIdResponse> {
        public String tmpUserId;

        public Builder() {
        }

        /**
         * A null message leaves the builder empty. Otherwise tmpUserId is preloaded so the copy
         * can be edited and rebuilt.
         */
        public Builder(GetTmpUserIdByDeviceIdResponse message) {
            super(message);
            if (message != null) {
                this.tmpUserId = message.tmpUserId;
            }
        }

        public Builder tmpUserId(String tmpUserId) {
            this.tmpUserId = tmpUserId;
            return this;
        }

        @Override
        public GetTmpUserIdByDeviceIdResponse build() {
            // Fails when tmpUserId is still null, so every built response carries a value.
            checkRequiredFields();
            return new GetTmpUserIdByDeviceIdResponse(this);
        }
    }
}
