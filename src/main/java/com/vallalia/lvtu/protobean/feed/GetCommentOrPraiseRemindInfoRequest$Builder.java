package com.vallalia.lvtu.protobean.feed;

import com.squareup.wire.Message$Builder;

public final class GetCommentOrPraiseRemindInfoRequest$Builder extends
        Message$Builder<GetCommentOrPraiseRemindInfoRequest> {

    public String userId;

    public GetCommentOrPraiseRemindInfoRequest$Builder() {
        super();
    }

    /**
     * A null message gives an empty builder. Otherwise userId is copied, so it can be changed
     * before build().
     */
    public GetCommentOrPraiseRemindInfoRequest$Builder(GetCommentOrPraiseRemindInfoRequest message) {
        super(message);
        if (message == null) return;
        this.userId = message.userId;
    }

    public GetCommentOrPraiseRemindInfoRequest$Builder userId(String userId) {
        this.userId = userId;
        return this;
    }

    @Override
    public GetCommentOrPraiseRemindInfoRequest build() {
        return new GetCommentOrPraiseRemindInfoRequest(this);
    }

}
