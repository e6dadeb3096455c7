package com.vallalia.lvtu.protobean.travel;

import com.squareup.wire.Message$Builder;

public final class GetUserInfoResponse$Builder
        extends Message$Builder<GetUserInfoResponse>
{
    public String userIdStr;

    public GetUserInfoResponse$Builder() {}

    /**
     * A null response leaves userIdStr null.
     */
    public GetUserInfoResponse$Builder(GetUserInfoResponse response)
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

    /**
     * Stores the value as given, and null leaves the field unset.
     */
    public GetUserInfoResponse$Builder userIdStr(String userIdStr)
    {
        this.userIdStr = userIdStr;
        return this;
    }
}
