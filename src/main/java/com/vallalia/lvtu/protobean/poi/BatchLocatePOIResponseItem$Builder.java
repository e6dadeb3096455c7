package com.vallalia.lvtu.protobean.poi;

import com.squareup.wire.Message$Builder;

import java.util.List;

/**
 * Mutable holder for all twelve fields. Each setter returns this, so calls can be chained before
 * build.
 */
public final class BatchLocatePOIResponseItem$Builder extends Message$Builder<BatchLocatePOIResponseItem>
{

    public Long addressId;
    public Integer addressType;
    public String name;
    public String parentName;
    public Long cityId;
    public String cityName;
    public Long countryId;
    public String detail;
    public Double longitude;
    public Double latitude;
    public List<String> keys;
    public Integer      locateType;

    public BatchLocatePOIResponseItem$Builder()
    {
    }

    /**
     * Takes all fields from a message, and a null message leaves every field null. keys goes
     * through copyOf, while the rest are assigned directly.
     */
    public BatchLocatePOIResponseItem$Builder(BatchLocatePOIResponseItem message)
    {
        super(message);
        if (message == null) return;
        this.addressId = message.addressId;
        this.addressType = message.addressType;
        this.name = message.name;
        this.parentName = message.parentName;
        this.cityId = message.cityId;
        this.cityName = message.cityName;
        this.countryId = message.countryId;
        this.detail = message.detail;
        this.longitude = message.longitude;
        this.latitude = message.latitude;
        this.keys = BatchLocatePOIResponseItem.copyOf(message.keys);
        this.locateType = message.locateType;
    }

    public BatchLocatePOIResponseItem$Builder addressId(Long addressId)
    {
        this.addressId = addressId;
        return this;
    }

    public BatchLocatePOIResponseItem$Builder addressType(Integer addressType)
    {
        this.addressType = addressType;
        return this;
    }

    public BatchLocatePOIResponseItem$Builder name(String name)
    {
        this.name = name;
        return this;
    }

    public BatchLocatePOIResponseItem$Builder parentName(String parentName)
    {
        this.parentName = parentName;
        return this;
    }

    public BatchLocatePOIResponseItem$Builder cityId(Long cityId)
    {
        this.cityId = cityId;
        return this;
    }

    public BatchLocatePOIResponseItem$Builder cityName(String cityName)
    {
        this.cityName = cityName;
        return this;
    }

    public BatchLocatePOIResponseItem$Builder countryId(Long countryId)
    {
        this.countryId = countryId;
        return this;
    }

    public BatchLocatePOIResponseItem$Builder detail(String detail)
    {
        this.detail = detail;
        return this;
    }

    public BatchLocatePOIResponseItem$Builder longitude(Double longitude)
    {
        this.longitude = longitude;
        return this;
    }

    public BatchLocatePOIResponseItem$Builder latitude(Double latitude)
    {
        this.latitude = latitude;
        return this;
    }

    /**
     * keys is the only setter that passes through checkForNulls. The scalar setters accept null
     * and leave the required ones to be checked at build.
     */
    public BatchLocatePOIResponseItem$Builder keys(List<String> keys)
    {
        this.keys = checkForNulls(keys);
        return this;
    }

    public BatchLocatePOIResponseItem$Builder locateType(Integer locateType)
    {
        this.locateType = locateType;
        return this;
    }

    /**
     * All fields except keys are REQUIRED and are checked here, before the constructor runs.
     */
    @Override public BatchLocatePOIResponseItem build()
    {
        checkRequiredFields();
        return new BatchLocatePOIResponseItem(this);
    }
}
