/*
 * Wire protobuf response holding a single INT32 status under tag 1. It is built through the nested
 * Builder's status setter and build(). Equality and the cached hash depend only on status.
 */
package com.vallalia.lvtu.protobean.statistic;

import com.squareup.wire.Message;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class StatisticResponse
        extends Message
{
    /**
     * Declared default only; an unset status stays null in the built message.
     */
    public static final Integer DEFAULT_STATUS = Integer.valueOf(0);
    @ProtoField(tag=1, type=Message.Datatype.INT32)
    public final Integer status;

    StatisticResponse(StatisticResponse.Builder builder)
    {
        super(builder);
        this.status = builder.status;
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == this) {
            return true;
        }
        if (!(o instanceof StatisticResponse)) {
            return false;
        }
        return equals(this.status, ((StatisticResponse)o).status);
    }

    @Override
    public int hashCode()
    {
        int result = this.hashCode;
        if (result == 0) {
            // Integer's hash is its value, so status 7 hashes to 7; a status of 0 or null gives 0,
            // which leaves the cache unset, so the hash is recomputed on every call.
            result = this.status != null ? this.status.hashCode() : 0;
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder
            extends Message.Builder<StatisticResponse>
    {
        public Integer status;

        public Builder() {}

        public Builder(StatisticResponse response)
        {
            super(response);
            if (response != null) {
                this.status = response.status;
            }
        }

        @Override
        public StatisticResponse build()
        {
            return new StatisticResponse(this);
        }

        public Builder status(Integer status)
        {
            this.status = status;
            return this;
        }
    }
}
