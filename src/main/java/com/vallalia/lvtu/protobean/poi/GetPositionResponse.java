/*
 * An immutable response message holding one optional name string. Its Builder sets the name, and
 * build() passes the Builder straight to the package-private constructor with no required-field
 * check. equals and the cached hash depend on name alone.
 */
package com.vallalia.lvtu.protobean.poi;

import com.squareup.wire.Message;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class GetPositionResponse extends Message
{

    public static final String DEFAULT_NAME = "";

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String name;

    GetPositionResponse(GetPositionResponse.Builder builder)
    {
        super(builder);
        this.name = builder.name;
    }

    @Override public boolean equals(Object other)
    {
        if (other == this) return true;
        if (!(other instanceof GetPositionResponse)) return false;
        GetPositionResponse o = (GetPositionResponse) other;
        return equals(name, o.name);
    }

    /**
     * The hash is simply name's hash; a null name gives 0, so it is recomputed on every call.
     */
    @Override public int hashCode()
    {
        int result = hashCode;
        return result != 0 ? result : (hashCode = name != null ? name.hashCode() : 0);
    }

    public static final class Builder extends Message.Builder<GetPositionResponse>
    {

        public String name;

        public Builder()
        {
        }

        public Builder(GetPositionResponse message)
        {
            super(message);
            if (message == null) return;
            this.name = message.name;
        }

        public Builder name(String name)
        {
            this.name = name;
            return this;
        }

        /**
         * No field is required, so a blank Builder builds a message whose name is null.
         */
        @Override public GetPositionResponse build()
        {
            return new GetPositionResponse(this);
        }
    }
}
