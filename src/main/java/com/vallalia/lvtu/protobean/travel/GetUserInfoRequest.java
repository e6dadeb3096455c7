/*
 * Wire protobuf request carrying one INT64 user id under tag 1, filled through the Builder's
 * userId setter and build(). Equality and the cached hash depend only on that id.
 */
package com.vallalia.lvtu.protobean.travel;

import com.squareup.wire.Message;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class GetUserInfoRequest
        extends Message
{
    /**
     * Declared default only; an unset userId stays null rather than 0.
     */
    public static final Long DEFAULT_USERID = Long.valueOf(0L);
    @ProtoField(tag=1, type=Message.Datatype.INT64)
    public final Long userId;

    GetUserInfoRequest(GetUserInfoRequest.Builder builder)
    {
        super(builder);
        this.userId = builder.userId;
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == this) {
            return true;
        }
        if (!(o instanceof GetUserInfoRequest)) {
            return false;
        }
        return equals(this.userId, ((GetUserInfoRequest)o).userId);
    }

    @Override
    public int hashCode()
    {
        int result = this.hashCode;
        if (result == 0) {
            // Long's hash XORs the high and low 32 bits, so userId 5 hashes to 5; a null id or 0
            // gives 0, so the hash is recomputed on every call.
            result = this.userId != null ? this.userId.hashCode() : 0;
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder
            extends Message.Builder<GetUserInfoRequest>
    {
        public Long userId;

        public Builder() {}

        public Builder(GetUserInfoRequest request)
        {
            super(request);
            if (request != null) {
                this.userId = request.userId;
            }
        }

        @Override
        public GetUserInfoRequest build()
        {
            return new GetUserInfoRequest(this);
        }

        public Builder userId(Long userId)
        {
            this.userId = userId;
            return this;
        }
    }
}
