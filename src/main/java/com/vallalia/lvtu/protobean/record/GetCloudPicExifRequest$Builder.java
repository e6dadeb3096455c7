package com.vallalia.lvtu.protobean.record;

import com.squareup.wire.Message$Builder;

import java.util.List;

public final class GetCloudPicExifRequest$Builder extends Message$Builder<GetCloudPicExifRequest>
{

    public List<PicExifRequestItem> urlList;

    public GetCloudPicExifRequest$Builder()
    {
    }

    public GetCloudPicExifRequest$Builder(GetCloudPicExifRequest request)
    {
        super(request);
        if (request != null)
        {
            // Takes a separate copy, so editing it here leaves the source message untouched.
            urlList = GetCloudPicExifRequest.copyOf(request.urlList);
        }
    }

    @Override
    public GetCloudPicExifRequest build()
    {
        return new GetCloudPicExifRequest(this);
    }

    public GetCloudPicExifRequest$Builder urlList(List<PicExifRequestItem> list)
    {
        // Rejects a list that contains null elements before storing it.
        urlList = checkForNulls(list);
        return this;
    }
}
