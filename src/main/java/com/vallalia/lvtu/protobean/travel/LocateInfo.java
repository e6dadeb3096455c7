/*
 * Wire protobuf message for one point to locate: an INT32 key under tag 1 and two DOUBLE
 * coordinates, lng under tag 2 and lat under tag 3. It is built through the nested Builder and
 * serves as the element type of BatchLocatePoiRequest's repeated list. Equality and hashing cover
 * all three fields.
 */
package com.vallalia.lvtu.protobean.travel;

import com.squareup.wire.Message;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LocateInfo
        extends Message
{
    public static final Integer DEFAULT_KEY = Integer.valueOf(0);
    /**
     * The coordinates default to 0.0 only as declared constants; an unset lng or lat stays null in
     * the message.
     */
    public static final Double DEFAULT_LNG = Double.valueOf(0.0D);
    public static final Double DEFAULT_LAT = Double.valueOf(0.0D);
    @ProtoField(tag=1, type=Message.Datatype.INT32)
    public final Integer key;
    @ProtoField(tag=2, type=Message.Datatype.DOUBLE)
    public final Double lng;
    @ProtoField(tag=3, type=Message.Datatype.DOUBLE)
    public final Double lat;

    LocateInfo(LocateInfo.Builder builder)
    {
        super(builder);
        this.key = builder.key;
        this.lng = builder.lng;
        this.lat = builder.lat;
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LocateInfo)) {
            return false;
        }
        LocateInfo other = (LocateInfo)o;
        return equals(this.key, other.key) && equals(this.lng, other.lng) && equals(this.lat, other.lat);
    }

    @Override
    public int hashCode()
    {
        int result = this.hashCode;
        if (result == 0) {
            // Equivalent to key*37*37 + lng*37 + lat, with nulls counting as 0; key 1 with null
            // coordinates gives 37, then 37 * 37 = 1369.
            result = (this.key != null ? this.key.hashCode() : 0) * 37;
            result = ((this.lng != null ? this.lng.hashCode() : 0) + result) * 37;
            result = result + (this.lat != null ? this.lat.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder
            extends Message.Builder<LocateInfo>
    {
        public Integer key;
        public Double lng;
        public Double lat;

        public Builder() {}

        /**
         * A null source message leaves key, lng and lat all null.
         */
        public Builder(LocateInfo locateInfo)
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

        /**
         * Setters accept null and return this for chaining; they are ordered key, lat, lng, which
         * differs from tag order.
         */
        public Builder key(Integer key)
        {
            this.key = key;
            return this;
        }

        public Builder lat(Double lat)
        {
            this.lat = lat;
            return this;
        }

        public Builder lng(Double lng)
        {
            this.lng = lng;
            return this;
        }
    }
}
