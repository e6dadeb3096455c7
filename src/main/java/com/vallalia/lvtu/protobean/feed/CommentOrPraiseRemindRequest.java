/*
 * Wraps a String userId and two INT32 status values as a Wire protobuf message. Values are
 * collected on the nested Builder through chained setters. build() passes the builder to the
 * constructor, which copies the values into final fields. equals and hashCode read the same three
 * fields in the same order, so messages that compare equal also hash alike.
 */
package com.vallalia.lvtu.protobean.feed;

import com.squareup.wire.Message;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Immutable once built. The constructor is package-private, so code outside this package creates
 * instances through CommentOrPraiseRemindRequest.Builder.
 */
public final class CommentOrPraiseRemindRequest extends Message {

    /**
     * The constructor and Builder never apply these constants: a field left unset stays null, so
     * code reading a message must substitute the matching DEFAULT_ value itself.
     */
    public static final String DEFAULT_USERID = "";
    public static final Integer DEFAULT_COMMENTSTATUS = 0;
    public static final Integer DEFAULT_PRAISESTATUS = 0;

    /**
     * Tags 1 to 3 identify the fields on the wire. Renaming a Java field does not change the
     * encoding, but changing a tag or datatype breaks decoding of data written before the change.
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String userId;

    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer commentStatus;

    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer praiseStatus;

    /**
     * Copies the builder's values once, so later setter calls on the same builder do not reach a
     * message that has already been built.
     */
    CommentOrPraiseRemindRequest(CommentOrPraiseRemindRequest.Builder builder) {
        super(builder);
        this.userId = builder.userId;
        this.commentStatus = builder.commentStatus;
        this.praiseStatus = builder.praiseStatus;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CommentOrPraiseRemindRequest)) return false;
        CommentOrPraiseRemindRequest o2 = (CommentOrPraiseRemindRequest) o;
        return equals(userId, o2.userId)
                && equals(commentStatus, o2.commentStatus)
                && equals(praiseStatus, o2.praiseStatus);
    }

    @Override
    public int hashCode() {
        int hashCode = this.hashCode;
        // Zero marks the inherited cache as empty, so a message whose fields all hash to 0 is
        // recomputed on every call. Example: userId null, commentStatus 1 and praiseStatus 2 give
        // 0, then 0*37+1 = 1, then 1*37+2 = 39; larger values wrap silently in int arithmetic.
        if (hashCode == 0) {
            hashCode = userId != null ? userId.hashCode() : 0;
            hashCode = hashCode * 37 + (commentStatus != null ? commentStatus.hashCode() : 0);
            hashCode = hashCode * 37 + (praiseStatus != null ? praiseStatus.hashCode() : 0);
            this.hashCode = hashCode;
        }
        return hashCode;
    }

    public static final class Builder extends Message.Builder<CommentOrPraiseRemindRequest> {

        public String userId;

        public Integer commentStatus;

        public Integer praiseStatus;

        public Builder() {
            super();
        }

        public Builder(CommentOrPraiseRemindRequest message) {
            super(message);
            if (message == null) return;
            this.userId = message.userId;
            this.commentStatus = message.commentStatus;
            this.praiseStatus = message.praiseStatus;
        }

        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder commentStatus(Integer commentStatus) {
            this.commentStatus = commentStatus;
            return this;
        }

        public Builder praiseStatus(Integer praiseStatus) {
            this.praiseStatus = praiseStatus;
            return this;
        }

        @Override
        public CommentOrPraiseRemindRequest build() {
            return new CommentOrPraiseRemindRequest(this);
        }

    }
}
