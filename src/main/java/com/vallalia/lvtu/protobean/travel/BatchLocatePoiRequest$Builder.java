package com.vallalia.lvtu.protobean.travel;

import com.squareup.wire.Message$Builder;

import java.util.List;

public final class BatchLocatePoiRequest$Builder
        extends Message$Builder<BatchLocatePoiRequest>
{
    public List<LocateInfo> locateInfo;
    public String deviceId;

    public BatchLocatePoiRequest$Builder() {}

    /**
     * A null request leaves both fields null. Otherwise the list goes through copyOf and deviceId
     * is taken directly.
     */
    public BatchLocatePoiRequest$Builder(BatchLocatePoiRequest request)
    {
        super(request);
        if (request != null)
        {
            this.locateInfo = BatchLocatePoiRequest.copyOf(request.locateInfo);
            this.deviceId = request.deviceId;
        }
    }

    @Override
    public BatchLocatePoiRequest build()
    {
        return new BatchLocatePoiRequest(this);
    }

    public BatchLocatePoiRequest$Builder deviceId(String deviceId)
    {
        this.deviceId = deviceId;
        return this;
    }

    /**
     * Stores the list after checkForNulls. It replaces any earlier list instead of adding to it.
     */
    public BatchLocatePoiRequest$Builder locateInfo(List<LocateInfo> list)
    {
        this.locateInfo = checkForNulls(list);
        return this;
    }
}
