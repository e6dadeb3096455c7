/*
 * Wire protobuf message holding a single STRING userId under tag 1. It is created through the
 * nested Builder and compared and hashed on that one field alone.
 */
package com.vallalia.lvtu.protobean.feed;

import com.squareup.wire.Message;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class GetCommentOrPraiseRemindInfoRequest extends Message {

    /**
     * Not applied automatically: a message built without userId(...) holds null, and readers must
     * fall back to this constant themselves.
     */
    public static final String DEFAULT_USERID = "";

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String userId;

    GetCommentOrPraiseRemindInfoRequest(GetCommentOrPraiseRemindInfoRequest.Builder builder) {
        super(builder);
        this.userId = builder.userId;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof GetCommentOrPraiseRemindInfoRequest)) return false;
        GetCommentOrPraiseRemindInfoRequest o2 = (GetCommentOrPraiseRemindInfoRequest) o;
        return equals(userId, o2.userId);
    }

    @Override
    public int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            // With one field the hash is just userId.hashCode(), or 0 for null. A 0 result is
            // recomputed on every call, because 0 also marks the cache as empty.
            hashCode = userId != null ? userId.hashCode() : 0;
            this.hashCode = hashCode;
        }
        return hashCode;
    }

    public static final class Builder extends
            Message.Builder<GetCommentOrPraiseRemindInfoRequest> {

        public String userId;

        public Builder() {
            super();
        }

        public Builder(GetCommentOrPraiseRemindInfoRequest message) {
            super(message);
            // A null message leaves userId null, as the no-argument constructor does.
            if (message == null) return;
            this.userId = message.userId;
        }

        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        @Override
        public GetCommentOrPraiseRemindInfoRequest build() {
            return new GetCommentOrPraiseRemindInfoRequest(this);
        }

    }
}
