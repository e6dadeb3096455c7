package com.vallalia.lvtu.protobean.feed;

import com.squareup.wire.Message$Builder;

/**
 * Holds values until build(). Nothing is checked, so null or any int32 value passes through to the
 * message.
 */
public final class CommentOrPraiseRemindResponse$Builder extends
        Message$Builder<CommentOrPraiseRemindResponse> {

    public String userId;

    public Integer commentResultStatus;

    public Integer praiseResultStatus;

    public CommentOrPraiseRemindResponse$Builder() {
        super();
    }

    /**
     * A null message leaves all three fields null. Otherwise references are carried over, which is
     * harmless because String and Integer are immutable.
     */
    public CommentOrPraiseRemindResponse$Builder(CommentOrPraiseRemindResponse message) {
        super(message);
        if (message == null) return;
        this.userId = message.userId;
        this.commentResultStatus = message.commentResultStatus;
        this.praiseResultStatus = message.praiseResultStatus;
    }

    public CommentOrPraiseRemindResponse$Builder userId(String userId) {
        this.userId = userId;
        return this;
    }

    public CommentOrPraiseRemindResponse$Builder commentResultStatus(Integer commentResultStatus) {
        this.commentResultStatus = commentResultStatus;
        return this;
    }

    public CommentOrPraiseRemindResponse$Builder praiseResultStatus(Integer praiseResultStatus) {
        this.praiseResultStatus = praiseResultStatus;
        return this;
    }

    @Override
    public CommentOrPraiseRemindResponse build() {
        return new CommentOrPraiseRemindResponse(this);
    }

}
