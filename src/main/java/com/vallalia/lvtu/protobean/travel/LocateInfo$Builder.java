package com.vallalia.lvtu.protobean.travel;

import com.squareup.wire.Message$Builder;

public final class LocateInfo$Builder
        extends Message$Builder<LocateInfo>
{
    public Integer key;
    public Double lng;
    public Double lat;

    public LocateInfo$Builder() {}

    /**
     * A null source leaves key, lng and lat null.
     */
    public LocateInfo$Builder(LocateInfo locateInfo)
    {
        super(locateInfo);
        if (locateInfo != null)
        {
            this.key = locateInfo.key;
            this.lng = locateInfo.lng;
            this.lat = locateInfo.lat;
        }
    }

    @Override
    public LocateInfo build()
    {
        return new LocateInfo(this);
    }

    public LocateInfo$Builder key(Integer key)
    {
        this.key = key;
        return this;
    }

    /**
     * No range check is made on lat or lng. Any Double, including null, is stored as given.
     */
    public LocateInfo$Builder lat(Double lat)
    {
        this.lat = lat;
        return this;
    }

    public LocateInfo$Builder lng(Double lng)
    {
        this.lng = lng;
        return this;
    }
}
