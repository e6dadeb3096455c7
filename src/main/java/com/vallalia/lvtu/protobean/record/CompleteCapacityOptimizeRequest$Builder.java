package com.vallalia.lvtu.protobean.record;

import com.squareup.wire.Message$Builder;

public final class CompleteCapacityOptimizeRequest$Builder extends Message$Builder<CompleteCapacityOptimizeRequest>
{

    public String userId;
    public String deviceId;

    public CompleteCapacityOptimizeRequest$Builder()
    {
    }

    /**
     * A null request yields an empty builder. Otherwise both identifiers are copied as they are.
     */
    public CompleteCapacityOptimizeRequest$Builder(CompleteCapacityOptimizeRequest request)
    {
        super(request);
        if (request != null)
        {
            userId = request.userId;
            deviceId = request.deviceId;
        }
    }

    @Override
    public CompleteCapacityOptimizeRequest build()
    {
        // Fails when userId or deviceId is null, so a partial request cannot be built.
        checkRequiredFields();
        return new CompleteCapacityOptimizeRequest(this);
    }

    public CompleteCapacityOptimizeRequest$Builder deviceId(String deviceId)
    {
        this.deviceId = deviceId;
        return this;
    }

    public CompleteCapacityOptimizeRequest$Builder userId(String userId)
    {
        this.userId = userId;
        return this;
    }
}
