package com.vallalia.lvtu.protobean.record;

import com.squareup.wire.Message$Builder;

public final class CityResponseItem$Builder extends Message$Builder<CityResponseItem>
{

    public Long cityId;
    public String name;

    public CityResponseItem$Builder()
    {
    }

    /**
     * A null item leaves both fields null, so build() fails until they are set.
     */
    public CityResponseItem$Builder(CityResponseItem item)
    {
        super(item);
        if (item != null)
        {
            cityId = item.cityId;
            name = item.name;
        }
    }

    @Override
    public CityResponseItem build()
    {
        // Rejects the build unless both cityId and name are non-null.
        checkRequiredFields();
        return new CityResponseItem(this);
    }

    public CityResponseItem$Builder cityId(Long cityId)
    {
        this.cityId = cityId;
        return this;
    }

    public CityResponseItem$Builder name(String name)
    {
        this.name = name;
        return this;
    }
}
