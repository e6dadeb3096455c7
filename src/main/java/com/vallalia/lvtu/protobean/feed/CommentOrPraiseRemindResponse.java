/*
 * Wire protobuf message with the same shape as the request: a String userId plus two INT32 result
 * values. They are assembled on the nested Builder and frozen into final fields by build(). equals
 * and hashCode share the field list and order, and hashCode caches its result in the inherited
 * hashCode field.
 */
package com.vallalia.lvtu.protobean.feed;

import com.squareup.wire.Message;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CommentOrPraiseRemindResponse extends Message {

    public static final String DEFAULT_USERID = "";
    /**
     * Unset fields arrive as null, not 0. The constructor copies builder values unchanged, so
     * callers that need a number must fall back to these constants.
     */
    public static final Integer DEFAULT_COMMENTRESULTSTATUS = 0;
    public static final Integer DEFAULT_PRAISERESULTSTATUS = 0;

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String userId;

    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer commentResultStatus;

    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer praiseResultStatus;

    CommentOrPraiseRemindResponse(CommentOrPraiseRemindResponse.Builder builder) {
        super(builder);
        this.userId = builder.userId;
        this.commentResultStatus = builder.commentResultStatus;
        this.praiseResultStatus = builder.praiseResultStatus;
    }

    @Override
    public boolean equals(Object o) {
        // The identity check short-circuits self-comparison. The instanceof test also rejects
        // null, and because the class is final, no subclass can match.
        if (o == this) return true;
        if (!(o instanceof CommentOrPraiseRemindResponse)) return false;
        CommentOrPraiseRemindResponse o2 = (CommentOrPraiseRemindResponse) o;
        return equals(userId, o2.userId)
                && equals(commentResultStatus, o2.commentResultStatus)
                && equals(praiseResultStatus, o2.praiseResultStatus);
    }

    @Override
    public int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            hashCode = userId != null ? userId.hashCode() : 0;
            // Same fold as the request. With userId null, commentResultStatus 0 and
            // praiseResultStatus 3, the result is 0*37+0 = 0, then 0*37+3 = 3.
            hashCode = hashCode * 37 + (commentResultStatus != null ? commentResultStatus.hashCode() : 0);
            hashCode = hashCode * 37 + (praiseResultStatus != null ? praiseResultStatus.hashCode() : 0);
            this.hashCode = hashCode;
        }
        return hashCode;
    }

    public static final class Builder extends
            Message.Builder<CommentOrPraiseRemindResponse> {

        public String userId;

        public Integer commentResultStatus;

        public Integer praiseResultStatus;

        public Builder() {
            super();
        }

        public Builder(CommentOrPraiseRemindResponse message) {
            super(message);
            // With a null message nothing is copied and every field stays null, the same starting
            // state as the no-argument constructor.
            if (message == null) return;
            this.userId = message.userId;
            this.commentResultStatus = message.commentResultStatus;
            this.praiseResultStatus = message.praiseResultStatus;
        }

        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder commentResultStatus(Integer commentResultStatus) {
            this.commentResultStatus = commentResultStatus;
            return this;
        }

        public Builder praiseResultStatus(Integer praiseResultStatus) {
            this.praiseResultStatus = praiseResultStatus;
            return this;
        }

        @Override
        public CommentOrPraiseRemindResponse build() {
            return new CommentOrPraiseRemindResponse(this);
        }

    }
}
