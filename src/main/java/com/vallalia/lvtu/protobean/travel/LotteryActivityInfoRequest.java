/*
 * Wire protobuf request with one string field, time, under tag 1, built through the nested
 * Builder. Equality and the cached hash depend only on time.
 */
package com.vallalia.lvtu.protobean.travel;

import com.squareup.wire.Message;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LotteryActivityInfoRequest
        extends Message
{
    /**
     * Declared default only; an unset time stays null in the built message.
     */
    public static final String DEFAULT_TIME = "";
    @ProtoField(tag=1, type=Message.Datatype.STRING)
    public final String time;

    LotteryActivityInfoRequest(LotteryActivityInfoRequest.Builder builder)
    {
        super(builder);
        this.time = builder.time;
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LotteryActivityInfoRequest)) {
            return false;
        }
        return equals(this.time, ((LotteryActivityInfoRequest)o).time);
    }

    @Override
    public int hashCode()
    {
        int result = this.hashCode;
        if (result == 0) {
            // String hash of time, or 0 for null; a 0 result leaves the cache unset, so the hash
            // is recomputed on each call rather than stored.
            result = this.time != null ? this.time.hashCode() : 0;
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder
            extends Message.Builder<LotteryActivityInfoRequest>
    {
        public String time;

        public Builder() {}

        public Builder(LotteryActivityInfoRequest request)
        {
            super(request);
            if (request != null) {
                this.time = request.time;
            }
        }

        @Override
        public LotteryActivityInfoRequest build()
        {
            return new LotteryActivityInfoRequest(this);
        }

        /**
         * Stores the value as given, null included, and returns this for chaining.
         */
        public Builder time(String time)
        {
            this.time = time;
            return this;
        }
    }
}
