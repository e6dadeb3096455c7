/*
 * An immutable message describing one located place: numeric ids for the address, city and
 * country, display names, a free-text detail, longitude and latitude, a repeated list of keys, and
 * integer type codes. Eleven fields are REQUIRED and only keys is repeated. A Builder collects the
 * values through chained setters or its public fields. build() then checks that every required
 * field is set before the package-private constructor copies them into final fields. equals
 * compares all twelve fields, and hashCode folds them in declaration order into a value cached on
 * the instance.
 */
package com.vallalia.lvtu.protobean.poi;

import com.squareup.wire.Message;
import com.squareup.wire.Message;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import java.util.List;
public final class BatchLocatePOIResponseItem extends Message
{

    /**
     * The constructor never reads these defaults, so a field left unset on the Builder stays null
     * in the message.
     */
    public static final String  DEFAULT_NAME       = "";
    public static final String  DEFAULT_PARENTNAME = "";
    public static final String  DEFAULT_CITYNAME   = "";
    public static final String  DEFAULT_DETAIL     = "";
    /**
     * The literals are boxed to Long, Integer and Double, so each constant matches the wrapper
     * type of its field.
     */
    public static final Long    DEFAULT_ADDRESSID  = (long) 0;
    public static final Integer DEFAULT_ADDRESSTYPE= 0;
    public static final Long    DEFAULT_CITYID     = (long) 0;
    public static final Long    DEFAULT_COUNTRYID  = (long) 0;
    public static final Double  DEFAULT_LONGITUDE  = 0D;
    public static final Double  DEFAULT_LATITUDE   = 0D;
    public static final List<String> DEFAULT_KEYS  = Collections.emptyList();
    public static final Integer DEFAULT_LOCATETYPE = 0;

    /**
     * The tags run 1 to 12 in declaration order; locateType takes tag 12 after the repeated keys
     * at tag 11.
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long    addressId;

    @ProtoField(tag = 2, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer    addressType;

    @ProtoField(tag = 3, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String    name;

    @ProtoField(tag = 4, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String    parentName;

    @ProtoField(tag = 5, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long    cityId;

    @ProtoField(tag = 6, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String    cityName;

    @ProtoField(tag = 7, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long    countryId;

    @ProtoField(tag = 8, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String    detail;

    /**
     * Longitude and latitude are boxed Doubles, so a required coordinate can still be absent on
     * the Builder until build() checks it.
     */
    @ProtoField(tag = 9, type = Message.Datatype.DOUBLE, label = Message.Label.REQUIRED)
    public final Double  longitude;

    @ProtoField(tag = 10, type = Message.Datatype.DOUBLE, label = Message.Label.REQUIRED)
    public final Double  latitude;

    @ProtoField(tag = 11, type = Message.Datatype.STRING, label = Message.Label.REPEATED)
    public final List<String> keys;

    @ProtoField(tag = 12, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer      locateType;

    /**
     * Scalar values are assigned directly, while keys is stored as an unmodifiable copy so the
     * Builder's list cannot change the message afterwards.
     */
    BatchLocatePOIResponseItem(BatchLocatePOIResponseItem.Builder builder)
    {
        super(builder);
        this.addressId = builder.addressId;
        this.addressType = builder.addressType;
        this.name = builder.name;
        this.parentName = builder.parentName;
        this.cityId = builder.cityId;
        this.cityName = builder.cityName;
        this.countryId = builder.countryId;
        this.detail = builder.detail;
        this.longitude = builder.longitude;
        this.latitude = builder.latitude;
        this.keys = immutableCopyOf(builder.keys);
        this.locateType = builder.locateType;
    }

    /**
     * The Double fields go through Double.equals, so 0.0 and -0.0 count as different and two NaN
     * values count as equal.
     */
    @Override public boolean equals(Object other)
    {
        if (other == this) return true;
        if (!(other instanceof BatchLocatePOIResponseItem)) return false;
        BatchLocatePOIResponseItem o = (BatchLocatePOIResponseItem) other;
        return equals(addressId, o.addressId)
            && equals(addressType, o.addressType)
            && equals(name, o.name)
            && equals(parentName, o.parentName)
            && equals(cityId, o.cityId)
            && equals(cityName, o.cityName)
            && equals(countryId, o.countryId)
            && equals(detail, o.detail)
            && equals(longitude, o.longitude)
            && equals(latitude, o.latitude)
            && equals(keys, o.keys)
            && equals(locateType, o.locateType);
    }

    /**
     * The order of the twelve steps fixes the result, so reordering fields changes every hash.
     * Example: all fields null except locateType 2: ten zeros stay 0, null keys makes 0*37+1 = 1,
     * then 1*37+2 = 39. Only keys maps null to 1; every other null field adds 0.
     */
    @Override public int hashCode()
    {
        int result = hashCode;
        if (result == 0)
        {
            result = addressId != null ? addressId.hashCode() : 0;
            result = result * 37 + (addressType != null ? addressType.hashCode() : 0);
            result = result * 37 + (name != null ? name.hashCode() : 0);
            result = result * 37 + (parentName != null ? parentName.hashCode() : 0);
            result = result * 37 + (cityId != null ? cityId.hashCode() : 0);
            result = result * 37 + (cityName != null ? cityName.hashCode() : 0);
            result = result * 37 + (countryId != null ? countryId.hashCode() : 0);
            result = result * 37 + (detail != null ? detail.hashCode() : 0);
            result = result * 37 + (longitude != null ? longitude.hashCode() : 0);
            result = result * 37 + (latitude != null ? latitude.hashCode() : 0);
            result = result * 37 + (keys != null ? keys.hashCode() : 1);
            result = result * 37 + (locateType != null ? locateType.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * The public fields can be set directly or through the chained setters; only the keys setter
     * runs checkForNulls.
     */
    public static final class Builder extends Message.Builder<BatchLocatePOIResponseItem>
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

        public Builder()
        {
        }

        /**
         * A null message yields a blank Builder; keys goes into a fresh list, and the other values
         * are immutable wrappers or strings, so they are shared.
         */
        public Builder(BatchLocatePOIResponseItem message)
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

        /**
         * Each setter stores its value unchecked and returns this for chaining; a null here
         * surfaces later in build() for every field except keys.
         */
        public Builder addressId(Long addressId)
        {
            this.addressId = addressId;
            return this;
        }

        public Builder addressType(Integer addressType)
        {
            this.addressType = addressType;
            return this;
        }

        public Builder name(String name)
        {
            this.name = name;
            return this;
        }

        public Builder parentName(String parentName)
        {
            this.parentName = parentName;
            return this;
        }

        public Builder cityId(Long cityId)
        {
            this.cityId = cityId;
            return this;
        }

        public Builder cityName(String cityName)
        {
            this.cityName = cityName;
            return this;
        }

        public Builder countryId(Long countryId)
        {
            this.countryId = countryId;
            return this;
        }

        public Builder detail(String detail)
        {
            this.detail = detail;
            return this;
        }

        public Builder longitude(Double longitude)
        {
            this.longitude = longitude;
            return this;
        }

        public Builder latitude(Double latitude)
        {
            this.latitude = latitude;
            return this;
        }

        /**
         * checkForNulls rejects a list that contains a null element.
         */
        public Builder keys(List<String> keys)
        {
            this.keys = checkForNulls(keys);
            return this;
        }

        public Builder locateType(Integer locateType)
        {
            this.locateType = locateType;
            return this;
        }

        /**
         * checkRequiredFields throws while any of the eleven REQUIRED fields is null; keys may be
         * left unset.
         */
        @Override public BatchLocatePOIResponseItem build()
        {
            checkRequiredFields();
            return new BatchLocatePOIResponseItem(this);
        }
    }
}
