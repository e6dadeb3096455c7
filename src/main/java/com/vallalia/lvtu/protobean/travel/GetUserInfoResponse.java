/*
 * Wire protobuf response returning a single string, userIdStr, under tag 1, built with the nested
 * Builder. Equality and the cached hash depend only on that string.
 */
package com.vallalia.lvtu.protobean.travel;

import com.squareup.wire.Message;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class GetUserInfoResponse
        extends Message
{
    /**
     * Declared default only; the constructor leaves an unset userIdStr as null.
     */
    public static final String DEFAULT_USERIDSTR = "";
    @ProtoField(tag=1, type=Message.Datatype.STRING)
    public final String userIdStr;

    GetUserInfoResponse(GetUserInfoResponse.Builder builder)
    {
        super(builder);
        this.userIdStr = builder.userIdStr;
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == this) {
            return true;
        }
        if (!(o instanceof GetUserInfoResponse)) {
            return false;
        }
        return equals(this.userIdStr, ((GetUserInfoResponse)o).userIdStr);
    }

    @Override
    public int hashCode()
    {
        int result = this.hashCode;
        if (result == 0) {
            // A null userIdStr gives 0, which keeps the cache at 0, so the hash is recomputed on
            // each call; otherwise String.hashCode supplies the value.
            result = this.userIdStr != null ? this.userIdStr.hashCode() : 0;
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder
            extends Message.Builder<GetUserInfoResponse>
    {
        public String userIdStr;

        public Builder() {}

        /**
         * A null source message gives a builder whose userIdStr is null.
         */
        public Builder(GetUserInfoResponse response)
        {
            super(response);
            if (response != null) {
                this.userIdStr = response.userIdStr;
            }
        }

        @Override
        public GetUserInfoResponse build()
        {
            return new GetUserInfoResponse(this);
        }

        public Builder userIdStr(String userIdStr)
        {
            this.userIdStr = userIdStr;
            return this;
        }
    }
}
