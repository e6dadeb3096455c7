package com.vallalia.lvtu.protobean.feed;

import com.squareup.wire.Message$Builder;

public final class FeedRequest$Builder extends Message$Builder<FeedRequest> {

    public Long time;

    public Integer expectWidth;

    public FeedRequest$Builder() {
        super();
    }

    /**
     * A null message gives an empty builder. Otherwise both fields are carried over, so a modified
     * copy can be built.
     */
    public FeedRequest$Builder(FeedRequest message) {
        super(message);
        if (message == null) return;
        this.time = message.time;
        this.expectWidth = message.expectWidth;
    }

    public FeedRequest$Builder time(Long time) {
        this.time = time;
        return this;
    }

    public FeedRequest$Builder expectWidth(Integer expectWidth) {
        this.expectWidth = expectWidth;
        return this;
    }

    @Override
    public FeedRequest build() {
        return new FeedRequest(this);
    }

}
