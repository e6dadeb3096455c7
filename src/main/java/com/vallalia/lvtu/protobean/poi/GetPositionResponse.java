package com.vallalia.lvtu.protobean.poi;

import com.squareup.wire.Message;
import com.squareup.wire.Message$Datatype;
import com.squareup.wire.ProtoField;

/**
 * Response with a single optional name.
 */
public final class GetPositionResponse extends Message
{

    public static final String DEFAULT_NAME = "";

    @ProtoField(tag = 1, type = Message$Datatype.STRING)
    public final String name;

    GetPositionResponse(GetPositionResponse$Builder builder)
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
     * Computes and caches the hash of name in one expression. A null name gives 0, which is
     * recomputed on each call.
     */
    @Override public int hashCode()
    {
        int result = hashCode;
        return result != 0 ? result : (hashCode = name != null ? name.hashCode() : 0);
    }
}
