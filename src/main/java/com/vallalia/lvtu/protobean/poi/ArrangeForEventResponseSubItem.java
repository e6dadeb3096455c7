/*
 * Holds an immutable Wire message for one point: an optional longitude, latitude and string key.
 * No field is REQUIRED, so build constructs the message directly and every field may be null.
 * equals and hashCode cover all three fields, and the hash is cached in the inherited field.
 */
package com.vallalia.lvtu.protobean.poi;

import com.squareup.wire.Message;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ArrangeForEventResponseSubItem extends Message {
    /**
     * None of these defaults is applied, so an unset field reads as null rather than 0.0 or the
     * empty string.
     */
    public static final String DEFAULT_KEY = "";
    public static final Double DEFAULT_LONGITUDE = 0.0d;
    public static final Double DEFAULT_LATITUDE = 0.0d;
    /**
     * Here key has tag 3 and the coordinates have tags 1 and 2, whereas ArrangeForEventRequestItem
     * puts key at tag 1. The two types therefore cannot be read as each other on the wire.
     */
    @ProtoField(type = Message.Datatype.DOUBLE, tag = 1)
    public final Double longitude;
    @ProtoField(type = Message.Datatype.DOUBLE, tag = 2)
    public final Double latitude;
    @ProtoField(type = Message.Datatype.STRING, tag = 3)
    public final String key;

    ArrangeForEventResponseSubItem(ArrangeForEventResponseSubItem.Builder builder) {
        super(builder);
        this.longitude = builder.longitude;
        this.latitude = builder.latitude;
        this.key = builder.key;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ArrangeForEventResponseSubItem)) {
            return false;
        }
        ArrangeForEventResponseSubItem other = (ArrangeForEventResponseSubItem) obj;
        // The three fields are compared pairwise with the inherited null-aware equals.
        return equals(longitude, other.longitude) && equals(latitude, other.latitude) && equals(key, other.key);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // With all three fields null, every step yields 0. Since 0 also marks an uncomputed
            // hash, such a message recomputes its hash on every call.
            result = longitude != null ? longitude.hashCode() : 0;
            result = result * 37 + (latitude != null ? latitude.hashCode() : 0);
            result = result * 37 + (key != null ? key.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ArrangeForEventResponseSubItem> {

        public Double longitude;
        public Double latitude;
        public String key;

        public Builder() {
        }

        /**
         * A null message leaves longitude, latitude and key all null.
         */
        public Builder(ArrangeForEventResponseSubItem message) {
            super(message);
            if(message != null) {
                this.longitude = message.longitude;
                this.latitude = message.latitude;
                this.key = message.key;
            }

        }

        public Builder longitude(Double longitude) {
            this.longitude = longitude;
            return this;
        }

        public Builder latitude(Double latitude) {
            this.latitude = latitude;
            return this;
        }

        public Builder key(String key) {
            this.key = key;
            return this;
        }

        @Override
        public ArrangeForEventResponseSubItem build() {
            // No required-field check is made, so even an empty builder yields a message.
            return new ArrangeForEventResponseSubItem(this);
        }
    }
}
