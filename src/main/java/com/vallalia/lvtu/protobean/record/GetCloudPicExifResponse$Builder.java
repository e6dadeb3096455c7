package com.vallalia.lvtu.protobean.record;

import com.squareup.wire.Message$Builder;

import java.util.List;

public final class GetCloudPicExifResponse$Builder extends Message$Builder<GetCloudPicExifResponse>
{

    public List<PicExifResponseItem> picExifList;

    public GetCloudPicExifResponse$Builder()
    {
    }

    public GetCloudPicExifResponse$Builder(GetCloudPicExifResponse response)
    {
        super(response);
        if (response != null)
        {
            // Works on a separate copy, so edits through this builder leave the original response
            // unchanged.
            picExifList = GetCloudPicExifResponse.copyOf(response.picExifList);
        }
    }

    @Override
    public GetCloudPicExifResponse build()
    {
        return new GetCloudPicExifResponse(this);
    }

    public GetCloudPicExifResponse$Builder picExifList(List<PicExifResponseItem> list)
    {
        // Throws if any element of the list is null, and stores nothing in that case.
        picExifList = checkForNulls(list);
        return this;
    }
}
