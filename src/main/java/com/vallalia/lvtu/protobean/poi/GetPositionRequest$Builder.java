package com.vallalia.lvtu.protobean.poi;

import com.squareup.wire.Message$Builder;

public final class GetPositionRequest$Builder extends Message$Builder<GetPositionRequest>
{

    public String userId;
    public Double longitude;
    public Double latitude;
    public Integer dataType;

    public GetPositionRequest$Builder()
    {
    }

    /**
     * A null message leaves all four fields null.
     */
    public GetPositionRequest$Builder(GetPositionRequest message)
    {
        super(message);
        if (message == null) return;
        this.userId = message.userId;
        this.longitude = message.longitude;
        this.latitude = message.latitude;
        this.dataType = message.dataType;
    }

    public GetPositionRequest$Builder userId(String userId)
    {
        this.userId = userId;
        return this;
    }

    public GetPositionRequest$Builder longitude(Double longitude)
    {
        this.longitude = longitude;
        return this;
    }

    public GetPositionRequest$Builder latitude(Double latitude)
    {
        this.latitude = latitude;
        return this;
    }

    public GetPositionRequest$Builder dataType(Integer dataType)
    {
        this.dataType = dataType;
        return this;
    }

    /**
     * Only userId is REQUIRED. The coordinates and dataType may be left null and the message still
     * builds.
     */
    @Override public GetPositionRequest build()
    {
        checkRequiredFields();
        return new GetPositionRequest(this);
    }
}
