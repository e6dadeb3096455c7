package com.vallalia.lvtu.protobean.travel;

import com.squareup.wire.Message$Builder;

public final class GetUserInfoRequest$Builder
        extends Message$Builder<GetUserInfoRequest>
{
    public Long userId;

    public GetUserInfoRequest$Builder() {}

    /**
     * A null request leaves userId null.
     */
    public GetUserInfoRequest$Builder(GetUserInfoRequest request)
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

    /**
     * Null is stored as given and leaves userId unset in the built message.
     */
    public GetUserInfoRequest$Builder userId(Long userId)
    {
        this.userId = userId;
        return this;
    }
}
