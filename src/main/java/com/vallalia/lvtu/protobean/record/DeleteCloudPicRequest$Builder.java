package com.vallalia.lvtu.protobean.record;

import com.squareup.wire.Message$Builder;

public final class DeleteCloudPicRequest$Builder extends Message$Builder<DeleteCloudPicRequest>
{

    public String userId;
    public Long cloudPicId;

    public DeleteCloudPicRequest$Builder()
    {
    }

    /**
     * A null request gives an empty builder, whose build() then fails the required-field check.
     */
    public DeleteCloudPicRequest$Builder(DeleteCloudPicRequest request)
    {
        super(request);
        if (request != null)
        {
            userId = request.userId;
            cloudPicId = request.cloudPicId;
        }
    }

    @Override
    public DeleteCloudPicRequest build()
    {
        // Throws unless both userId and cloudPicId are set.
        checkRequiredFields();
        return new DeleteCloudPicRequest(this);
    }

    public DeleteCloudPicRequest$Builder cloudPicId(Long cloudPicId)
    {
        this.cloudPicId = cloudPicId;
        return this;
    }

    public DeleteCloudPicRequest$Builder userId(String userId)
    {
        this.userId = userId;
        return this;
    }
}
