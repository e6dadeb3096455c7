package com.vallalia.lvtu.protobean.poi;

import com.squareup.wire.Message$Builder;

public final class GetPositionResponse$Builder extends Message$Builder<GetPositionResponse>
{

    public String name;

    public GetPositionResponse$Builder()
    {
    }

    public GetPositionResponse$Builder(GetPositionResponse message)
    {
        super(message);
        // A null message leaves name null.
        if (message == null) return;
        this.name = message.name;
    }

    public GetPositionResponse$Builder name(String name)
    {
        this.name = name;
        return this;
    }

    /**
     * name is optional, so build makes no required-field check and accepts a null name.
     */
    @Override public GetPositionResponse build()
    {
        return new GetPositionResponse(this);
    }
}
