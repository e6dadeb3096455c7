/*
 * Wire protobuf message with an INT64 time and an INT32 expectWidth. It is built through the
 * nested Builder, compared field by field in equals, and hashed with a cached fold that multiplies
 * by 37.
 */
package com.vallalia.lvtu.protobean.feed;

import com.squareup.wire.Message;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class FeedRequest extends Message {

    public static final Long DEFAULT_TIME = 0L;
    public static final Integer DEFAULT_EXPECTWIDTH = 0;

    /**
     * Held as a boxed Long, so null (unset) is distinct from 0L; DEFAULT_TIME is not applied
     * automatically.
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT64)
    public final Long time;

    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer expectWidth;

    FeedRequest(FeedRequest.Builder builder) {
        super(builder);
        this.time = builder.time;
        this.expectWidth = builder.expectWidth;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof FeedRequest)) return false;
        FeedRequest o2 = (FeedRequest) o;
        return equals(time, o2.time)
                && equals(expectWidth, o2.expectWidth);
    }

    @Override
    public int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            // Long.hashCode XORs the high and low 32 bits, so distinct times can collide:
            // 4294967297 (2^32 + 1) hashes to 0, the same as 0L. With two fields the result is
            // h(time)*37 + h(expectWidth).
            hashCode = time != null ? time.hashCode() : 0;
            hashCode = hashCode * 37 + (expectWidth != null ? expectWidth.hashCode() : 0);
            this.hashCode = hashCode;
        }
        return hashCode;
    }

    public static final class Builder extends Message.Builder<FeedRequest> {

        public Long time;

        public Integer expectWidth;

        public Builder() {
            super();
        }

        public Builder(FeedRequest message) {
            super(message);
            if (message == null) return;
            this.time = message.time;
            this.expectWidth = message.expectWidth;
        }

        public Builder time(Long time) {
            this.time = time;
            return this;
        }

        public Builder expectWidth(Integer expectWidth) {
            this.expectWidth = expectWidth;
            return this;
        }

        @Override
        public FeedRequest build() {
            return new FeedRequest(this);
        }

    }
}
