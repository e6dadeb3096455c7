/*
 * Immutable Wire message with nine optional fields in tag order: an int64 address id and a name,
 * then country, city and area, each as an int64 id plus a string name, and an int32 key at tag 9.
 * Values enter only through the nested Builder, whose setters each store one field and return the
 * builder for chaining. build passes the builder to the constructor, which copies all nine fields.
 * A new field has to be added to the constructor, the copy constructor, equals and hashCode
 * together to keep them consistent.
 */
package com.vallalia.lvtu.protobean.travel;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class MatchPoiInfo extends Message {

    /**
     * Declared defaults. The constructor does not fall back on them, so unset ids and names stay
     * null.
     */
    public static final Long DEFAULT_ADDRESSID = 0L;

    public static final String DEFAULT_NAME = "";

    public static final Long DEFAULT_COUNTRYID = 0L;

    public static final String DEFAULT_COUNTRYNAME = "";

    public static final Long DEFAULT_CITYID = 0L;

    public static final String DEFAULT_CITYNAME = "";

    public static final Long DEFAULT_AREAID = 0L;

    public static final String DEFAULT_AREANAME = "";

    public static final Integer DEFAULT_KEY = 0;
    @ProtoField(tag = 1, type = Datatype.INT64)
    public final Long addressId;
    @ProtoField(tag = 2, type = Datatype.STRING)
    public final String name;
    @ProtoField(tag = 3, type = Datatype.INT64)
    public final Long countryId;
    @ProtoField(tag = 4, type = Datatype.STRING)
    public final String countryName;
    @ProtoField(tag = 5, type = Datatype.INT64)
    public final Long cityId;
    @ProtoField(tag = 6, type = Datatype.STRING)
    public final String cityName;
    @ProtoField(tag = 7, type = Datatype.INT64)
    public final Long areaId;
    @ProtoField(tag = 8, type = Datatype.STRING)
    public final String areaName;
    @ProtoField(tag = 9, type = Datatype.INT32)
    public final Integer key;

    MatchPoiInfo(Builder builder)
    {
        super(builder);
        addressId = builder.addressId;
        name = builder.name;
        countryId = builder.countryId;
        countryName = builder.countryName;
        cityId = builder.cityId;
        cityName = builder.cityName;
        areaId = builder.areaId;
        areaName = builder.areaName;
        key = builder.key;
    }

    public boolean equals(Object obj)
    {
        if(obj == this)
            return true;
        if(!(obj instanceof MatchPoiInfo))
            return false;
        MatchPoiInfo o = (MatchPoiInfo)obj;
        // Fields are compared in tag order and the chain stops at the first mismatch. Ids and
        // names are compared separately, so equal ids with different names do not make equal
        // messages.
        return equals(addressId, o.addressId) && equals(name, o.name) && equals(countryId, o.countryId) && equals(countryName, o.countryName) && equals(cityId, o.cityId) && equals(cityName, o.cityName) && equals(areaId, o.areaId) && equals(areaName, o.areaName) && equals(key, o.key);
    }

    public int hashCode()
    {
        int i = hashCode;
        if(i == 0)
        {
            // With only key set to 1, the hash is 1: every null field contributes 0, and 0 * 37
            // stays 0. Position matters, so the same strings swapped between name and cityName
            // usually give a different hash.
            i = (addressId == null ? 0 : addressId.hashCode()) * 37 + (name != null ? name.hashCode() : 0);
            i = i * 37 + (countryId != null ? countryId.hashCode() : 0);
            i = i * 37 + (countryName != null ? countryName.hashCode() : 0);
            i = i * 37 + (cityId != null ? cityId.hashCode() : 0);
            i = i * 37 + (cityName != null ? cityName.hashCode() : 0);
            i = i * 37 + (areaId != null ? areaId.hashCode() : 0);
            i = i * 37 + (areaName != null ? areaName.hashCode() : 0);
            i = i * 37 + (key != null ? key.hashCode() : 0);
            hashCode = i;
        }
        return i;
    }

    /**
     * Setters appear in alphabetical rather than tag order. The order they are called in does not
     * affect the built message.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<MatchPoiInfo>
    {
        public Builder addressId(Long addressid)
        {
            addressId = addressid;
            return this;
        }

        public Builder areaId(Long areaid)
        {
            areaId = areaid;
            return this;
        }

        public Builder areaName(String areaname)
        {
            areaName = areaname;
            return this;
        }

        /**
         * Each call returns a new message; the builder keeps its values and can be reused.
         */
        public MatchPoiInfo build()
        {
            return new MatchPoiInfo(this);
        }

        public Builder cityId(Long cityid)
        {
            cityId = cityid;
            return this;
        }

        public Builder cityName(String cityname)
        {
            cityName = cityname;
            return this;
        }

        public Builder countryId(Long countryid)
        {
            countryId = countryid;
            return this;
        }

        public Builder countryName(String countryname)
        {
            countryName = countryname;
            return this;
        }

        public Builder key(Integer key)
        {
            this.key = key;
            return this;
        }

        public Builder name(String name)
        {
            this.name = name;
            return this;
        }

        /**
         * Starts from a copy of every field of the given message, or from all nulls when the
         * message is null.
         */
        public Builder(MatchPoiInfo message)
        {
            super(message);
            if(message != null)
            {
                addressId = message.addressId;
                name = message.name;
                countryId = message.countryId;
                countryName = message.countryName;
                cityId = message.cityId;
                cityName = message.cityName;
                areaId = message.areaId;
                areaName = message.areaName;
                key = message.key;
            }
        }

        public Builder()
        {
        }

        public Long addressId;
        public String name;
        public Long countryId;
        public String countryName;
        public Long cityId;
        public String cityName;
        public Long areaId;
        public String areaName;
        public Integer key;
    }

}
