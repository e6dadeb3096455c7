/*
 * Immutable Wire message holding a longitude and latitude as doubles at tags 1 and 2, an int64
 * shotTime at tag 3 and a string recordKey at tag 4. The nested Builder collects them through
 * chained setters, and build copies them into final fields. equals and the lazily cached hashCode
 * cover all four fields.
 */
package com.vallalia.lvtu.protobean.travel;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class PoiInfo extends Message {

    /**
     * Declared defaults of 0.0 and 0 are not applied. A coordinate that was never set stays null,
     * which is distinct from a point at 0.0.
     */
    public static final Double DEFAULT_LNG = 0.0D;

    public static final Double DEFAULT_LAT = 0.0D;

    public static final Long DEFAULT_SHOTTIME = 0L;

    public static final String DEFAULT_RECORDKEY = "";
    @ProtoField(tag = 1, type = Datatype.DOUBLE)
    public final Double lng;
    @ProtoField(tag = 2, type = Datatype.DOUBLE)
    public final Double lat;
    @ProtoField(tag = 3, type = Datatype.INT64)
    public final Long shotTime;
    @ProtoField(tag = 4, type = Datatype.STRING)
    public final String recordKey;

    PoiInfo(Builder builder)
    {
        super(builder);
        lng = builder.lng;
        lat = builder.lat;
        shotTime = builder.shotTime;
        recordKey = builder.recordKey;
    }

    public boolean equals(Object obj)
    {
        if(obj == this)
            return true;
        if(!(obj instanceof PoiInfo))
            return false;
        PoiInfo o = (PoiInfo)obj;
        return equals(lng, o.lng) && equals(lat, o.lat) && equals(shotTime, o.shotTime) && equals(recordKey, o.recordKey);
    }

    public int hashCode()
    {
        int i = hashCode;
        if(i == 0)
        {
            // Double.hashCode works on the bit pattern, so lng 0.0 and -0.0 hash differently. A
            // total of 0 is recomputed on each call because 0 marks an empty cache.
            i = (lng == null ? 0 : lng.hashCode()) * 37 + (lat != null ? lat.hashCode() : 0);
            i = i * 37 + (shotTime != null ? shotTime.hashCode() : 0);
            i = i * 37 + (recordKey != null ? recordKey.hashCode() : 0);
            hashCode = i;
        }
        return i;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<PoiInfo>
    {


        public PoiInfo build()
        {
            return new PoiInfo(this);
        }

        /**
         * Both coordinate setters take a Double, so mixing up lat and lng compiles without error
         * and silently swaps the point.
         */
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

        public Builder recordKey(String recordKey)
        {
            this.recordKey = recordKey;
            return this;
        }

        public Builder shotTime(Long shotTime)
        {
            this.shotTime = shotTime;
            return this;
        }

        public Builder(PoiInfo message)
        {
            super(message);
            if(message != null)
            {
                lng = message.lng;
                lat = message.lat;
                shotTime = message.shotTime;
                recordKey = message.recordKey;
            }
        }

        public Builder()
        {
        }

        public Double lng;
        public Double lat;
        public Long shotTime;
        public String recordKey;
    }

}
