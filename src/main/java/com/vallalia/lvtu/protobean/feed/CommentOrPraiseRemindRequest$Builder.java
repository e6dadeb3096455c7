package com.vallalia.lvtu.protobean.feed;

import com.squareup.wire.Message$Builder;

/**
 * Mutable and unvalidated: setters accept null and any value, and build() passes on whatever is
 * set.
 */
public final class CommentOrPraiseRemindRequest$Builder extends Message$Builder<CommentOrPraiseRemindRequest> {

    public String userId;

    public Integer commentStatus;

    public Integer praiseStatus;

    public CommentOrPraiseRemindRequest$Builder() {
        super();
    }

    public CommentOrPraiseRemindRequest$Builder(CommentOrPraiseRemindRequest message) {
        super(message);
        // Fields are copied only from a non-null message; otherwise the builder starts with every
        // field null.
        if (message == null) return;
        this.userId = message.userId;
        this.commentStatus = message.commentStatus;
        this.praiseStatus = message.praiseStatus;
    }

    public CommentOrPraiseRemindRequest$Builder userId(String userId) {
        this.userId = userId;
        return this;
    }

    public CommentOrPraiseRemindRequest$Builder commentStatus(Integer commentStatus) {
        this.commentStatus = commentStatus;
        return this;
    }

    public CommentOrPraiseRemindRequest$Builder praiseStatus(Integer praiseStatus) {
        this.praiseStatus = praiseStatus;
        return this;
    }

    @Override
    public CommentOrPraiseRemindRequest build() {
        return new CommentOrPraiseRemindRequest(this);
    }

}
