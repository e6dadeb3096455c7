package com.vallalia.lvtu.protobean.record;

import com.squareup.wire.Message$Builder;

/**
 * Mutable builder with no synchronization. Each setter returns this so calls can be chained.
 */
public final class AddressResponseItem$Builder extends Message$Builder<AddressResponseItem>
{

    public Long addressId;
    public String name;
    public Double lng;
    public Double lat;
    public String detail;

    public AddressResponseItem$Builder()
    {
    }

    /**
     * Copies every field from item. A null item leaves the same empty state as the no-argument
     * constructor.
     */
    public AddressResponseItem$Builder(AddressResponseItem item)
    {
        super(item);
        if (item != null)
        {
            addressId = item.addressId;
            name = item.name;
            lng = item.lng;
            lat = item.lat;
            detail = item.detail;
        }
    }

    public AddressResponseItem$Builder addressId(Long addressId)
    {
        this.addressId = addressId;
        return this;
    }

    @Override
    public AddressResponseItem build()
    {
        // Throws while addressId or name is still null, so both must be set before building.
        checkRequiredFields();
        return new AddressResponseItem(this);
    }

    public AddressResponseItem$Builder detail(String detail)
    {
        this.detail = detail;
        return this;
    }

    public AddressResponseItem$Builder lat(Double lat)
    {
        this.lat = lat;
        return this;
    }

    public AddressResponseItem$Builder lng(Double lng)
    {
        this.lng = lng;
        return this;
    }

    public AddressResponseItem$Builder name(String name)
    {
        this.name = name;
        return this;
    }
}
