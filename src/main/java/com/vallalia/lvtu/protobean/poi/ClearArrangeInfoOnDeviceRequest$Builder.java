package com.vallalia.lvtu.protobean.poi;

import com.squareup.wire.Message$Builder;

public final class ClearArrangeInfoOnDeviceRequest$Builder extends Message$Builder<ClearArrangeInfoOnDeviceRequest>
{

    public String deviceId;

    public ClearArrangeInfoOnDeviceRequest$Builder()
    {
    }

    /**
     * A null message leaves deviceId null.
     */
    public ClearArrangeInfoOnDeviceRequest$Builder(ClearArrangeInfoOnDeviceRequest message)
    {
        super(message);
        if (message == null) return;
        this.deviceId = message.deviceId;
    }

    public ClearArrangeInfoOnDeviceRequest$Builder deviceId(String deviceId)
    {
        this.deviceId = deviceId;
        return this;
    }

    /**
     * deviceId is REQUIRED, so it is checked before the message is built.
     */
    @Override public ClearArrangeInfoOnDeviceRequest build()
    {
        checkRequiredFields();
        return new ClearArrangeInfoOnDeviceRequest(this);
    }
}
