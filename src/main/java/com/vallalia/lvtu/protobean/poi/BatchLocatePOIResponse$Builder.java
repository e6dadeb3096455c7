package com.vallalia.lvtu.protobean.poi;

import com.squareup.wire.Message$Builder;

import java.util.List;

public final class BatchLocatePOIResponse$Builder extends Message$Builder<BatchLocatePOIResponse>
{

    public List<BatchLocatePOIResponseItem> addresses;
    public List<MergeGroupItem> mergeGroupList;

    public BatchLocatePOIResponse$Builder()
    {
    }

    /**
     * A null message leaves both lists null. Otherwise each list is taken through copyOf.
     */
    public BatchLocatePOIResponse$Builder(BatchLocatePOIResponse message)
    {
        super(message);
        if (message == null) return;
        this.addresses = BatchLocatePOIResponse.copyOf(message.addresses);
        this.mergeGroupList = BatchLocatePOIResponse.copyOf(message.mergeGroupList);
    }

    public BatchLocatePOIResponse$Builder addresses(List<BatchLocatePOIResponseItem> addresses)
    {
        this.addresses = checkForNulls(addresses);
        return this;
    }

    public BatchLocatePOIResponse$Builder mergeGroupList(List<MergeGroupItem> mergeGroupList)
    {
        this.mergeGroupList = checkForNulls(mergeGroupList);
        return this;
    }

    /**
     * There is no checkRequiredFields call here because neither field is REQUIRED. An unset list
     * reaches immutableCopyOf as null.
     */
    @Override public BatchLocatePOIResponse build()
    {
        return new BatchLocatePOIResponse(this);
    }
}
