package com.vallalia.lvtu.protobean.travel;

import com.squareup.wire.Message$Builder;

import java.util.List;

public final class BatchLocatePoiResponse$Builder
        extends Message$Builder<BatchLocatePoiResponse>
{
    public List<MatchPoiInfo> matchPoiInfo;

    public BatchLocatePoiResponse$Builder() {}

    /**
     * A null response leaves matchPoiInfo null. Otherwise the list goes through copyOf.
     */
    public BatchLocatePoiResponse$Builder(BatchLocatePoiResponse response)
    {
        super(response);
        if (response != null) {
            this.matchPoiInfo = BatchLocatePoiResponse.copyOf(response.matchPoiInfo);
        }
    }

    @Override
    public BatchLocatePoiResponse build()
    {
        return new BatchLocatePoiResponse(this);
    }

    /**
     * Replaces the whole list after checkForNulls and never appends to it.
     */
    public BatchLocatePoiResponse$Builder matchPoiInfo(List<MatchPoiInfo> list)
    {
        this.matchPoiInfo = checkForNulls(list);
        return this;
    }
}
