package com.vallalia.lvtu.protobean.record;

import com.squareup.wire.Message$Builder;

public final class GetCloudPicRequest$Builder extends Message$Builder<GetCloudPicRequest>
{

    public String userId;
    public Long time;
    public Integer num;

    public GetCloudPicRequest$Builder()
    {
    }

    /**
     * A null request leaves all three fields null, so build() fails until each one is set.
     */
    public GetCloudPicRequest$Builder(GetCloudPicRequest request)
    {
        super(request);
        if (request != null)
        {
            userId = request.userId;
            time = request.time;
            num = request.num;
        }
    }

    @Override
    public GetCloudPicRequest build()
    {
        // Throws if userId, time or num is null, so a value of zero must be set explicitly rather
        // than left unset.
        checkRequiredFields();
        return new GetCloudPicRequest(this);
    }

    public GetCloudPicRequest$Builder num(Integer num)
    {
        this.num = num;
        return this;
    }

    public GetCloudPicRequest$Builder time(Long time)
    {
        this.time = time;
        return this;
    }

    public GetCloudPicRequest$Builder userId(String userId)
    {
        this.userId = userId;
        return this;
    }
}
