/*
 * Holds an immutable Wire message for one entry of ArrangeForEventRequest's geo list. It carries a
 * required string key and a required INT64 shotTimeMs, plus an optional longitude, latitude and
 * dataType. A Builder is filled through chained setters, and build checks the two required fields
 * before the package-private constructor copies the values unchanged. equals and hashCode cover
 * the five fields, and the hash is cached in the inherited field.
 */
package com.vallalia.lvtu.protobean.poi;

import com.squareup.wire.Message;
import com.squareup.wire.Message;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ArrangeForEventRequestItem extends Message {

    /**
     * These defaults are not applied anywhere in the class, so an unset field reads as null. Note
     * that DEFAULT_DATATYPE is 0 here but 1 in ArrangeForEventRequest.
     */
    public static final String DEFAULT_KEY = "";
    public static final Double DEFAULT_LONGITUDE = 0.0d;
    public static final Double DEFAULT_LATITUDE = 0.0d;
    public static final Integer DEFAULT_DATATYPE = 0;
    public static final Long DEFAULT_SHOTTIMEMS = 0L;
    @ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.STRING, tag = 1)
    public final String key;
    @ProtoField(type = Message.Datatype.DOUBLE, tag = 2)
    public final Double longitude;
    @ProtoField(type = Message.Datatype.DOUBLE, tag = 3)
    public final Double latitude;
    @ProtoField(type = Message.Datatype.INT32, tag = 4)
    public final Integer dataType;
    /**
     * Because the field is a boxed Long, null means unset, and build rejects a builder where it is
     * null.
     */
    @ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.INT64, tag = 5)
    public final Long shotTimeMs;

    /**
     * Every field is copied as it stands, null included.
     */
    ArrangeForEventRequestItem(ArrangeForEventRequestItem.Builder builder) {
        super(builder);
        this.key = builder.key;
        this.longitude = builder.longitude;
        this.latitude = builder.latitude;
        this.dataType = builder.dataType;
        this.shotTimeMs = builder.shotTimeMs;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ArrangeForEventRequestItem)) {
            return false;
        }
        ArrangeForEventRequestItem other = (ArrangeForEventRequestItem) obj;
        // Fields are compared pairwise with the inherited null-aware equals, in declaration order.
        return equals(key, other.key)
                && equals(longitude, other.longitude)
                && equals(latitude, other.latitude)
                && equals(dataType, other.dataType)
                && equals(shotTimeMs, other.shotTimeMs);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // A cached 0 means not yet computed, and a null field counts 0. For example, with only
        // dataType set to 2: 0, 0, 0, then 0*37+2 = 2, then 2*37+0 = 74.
        if (result == 0) {
            result = key != null ? key.hashCode() : 0;
            result = result * 37 + (longitude != null ? longitude.hashCode() : 0);
            result = result * 37 + (latitude != null ? latitude.hashCode() : 0);
            result = result * 37 + (dataType != null ? dataType.hashCode() : 0);
            result = result * 37 + (shotTimeMs != null ? shotTimeMs.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ArrangeForEventRequestItem> {

        public String key;
        public Double longitude;
        public Double latitude;
        public Integer dataType;
        public Long shotTimeMs;

        public Builder() {
        }

        /**
         * A null message leaves the builder empty. Otherwise all five values are carried over so
         * one or two can be changed before build.
         */
        public Builder(ArrangeForEventRequestItem message) {
            super(message);
            if(message != null) {
                this.key = message.key;
                this.longitude = message.longitude;
                this.latitude = message.latitude;
                this.dataType = message.dataType;
                this.shotTimeMs = message.shotTimeMs;
            }

        }

        public Builder key(String key) {
            this.key = key;
            return this;
        }

        public Builder longitude(Double longitude) {
            this.longitude = longitude;
            return this;
        }

        public Builder latitude(Double latitude) {
            this.latitude = latitude;
            return this;
        }

        public Builder dataType(Integer dataType) {
            this.dataType = dataType;
            return this;
        }

        public Builder shotTimeMs(Long shotTimeMs) {
            this.shotTimeMs = shotTimeMs;
            return this;
        }

        @Override
        public ArrangeForEventRequestItem build() {
            // checkRequiredFields throws IllegalStateException if key or shotTimeMs is null, and
            // the other three fields may stay null.
            this.checkRequiredFields();
            return new ArrangeForEventRequestItem(this);
        }
    }
}
