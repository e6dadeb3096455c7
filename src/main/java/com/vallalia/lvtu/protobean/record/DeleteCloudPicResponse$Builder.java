package com.vallalia.lvtu.protobean.record;

import com.squareup.wire.Message$Builder;

public final class DeleteCloudPicResponse$Builder extends Message$Builder<DeleteCloudPicResponse>
{

    public DeleteCloudPicResponse$Builder()
    {
    }

    public DeleteCloudPicResponse$Builder(DeleteCloudPicResponse response)
    {
        super(response);
    }

    /**
     * There are no required fields, so nothing is checked before construction.
     */
    @Override
    public DeleteCloudPicResponse build()
    {
        return new DeleteCloudPicResponse(this);
    }
}
