package com.vallalia.lvtu.protobean.poi;

import com.squareup.wire.Message$Builder;

public final class ClearArrangeInfoOnDeviceResponse$Builder extends Message$Builder<ClearArrangeInfoOnDeviceResponse>
{
    public ClearArrangeInfoOnDeviceResponse$Builder()
    {
    }

    /**
     * Passes the message to the base builder only, since there are no fields to copy.
     */
    public ClearArrangeInfoOnDeviceResponse$Builder(ClearArrangeInfoOnDeviceResponse message)
    {
        super(message);
    }

    @Override public ClearArrangeInfoOnDeviceResponse build()
    {
        return new ClearArrangeInfoOnDeviceResponse(this);
    }
}
