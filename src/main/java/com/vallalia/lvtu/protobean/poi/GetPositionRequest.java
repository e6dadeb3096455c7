/*
 * An immutable request message with a required userId and three optional fields: longitude,
 * latitude and an integer data type. Callers set the values on the nested Builder. build() checks
 * only that userId is present, then hands the Builder to the package-private constructor, which
 * copies each value into a final field. equals compares all four fields, and the hash is computed
 * once and cached on the instance.
 */
package com.vallalia.lvtu.protobean.poi;

import com.squareup.wire.Message;
import com.squareup.wire.Message;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class GetPositionRequest extends Message
{

    /**
     * The constructor never reads these defaults, so optional fields left unset stay null in the
     * built message.
     */
    public static final String  DEFAULT_USERID    = "";
    public static final Double  DEFAULT_LONGITUDE = 0D;
    public static final Double  DEFAULT_LATITUDE  = 0D;
    public static final Integer DEFAULT_DATATYPE  = 0;

    /** 必须项 */
    @ProtoField(tag = 1, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String        userId;

    /** 可选项，经度 */
    @ProtoField(tag = 2, type = Message.Datatype.DOUBLE)
    public final Double longitude;

    /** 可选项，纬度 */
    @ProtoField(tag = 3, type = Message.Datatype.DOUBLE)
    public final Double    latitude;

    /**
     * No label is given, so the field is optional and may be null after build().
     */
    @ProtoField(tag = 4, type = Message.Datatype.INT32)
    public final Integer dataType;

    /**
     * Package-private, so instances come from Builder.build(); all four values are immutable
     * wrappers or strings and are shared with the Builder.
     */
    GetPositionRequest(GetPositionRequest.Builder builder)
    {
        super(builder);
        this.userId = builder.userId;
        this.longitude = builder.longitude;
        this.latitude = builder.latitude;
        this.dataType = builder.dataType;
    }

    @Override public boolean equals(Object other)
    {
        if (other == this) return true;
        if (!(other instanceof GetPositionRequest)) return false;
        GetPositionRequest o = (GetPositionRequest) other;
        return equals(userId, o.userId)
            && equals(longitude, o.longitude)
            && equals(latitude, o.latitude)
            && equals(dataType, o.dataType);
    }

    /**
     * Example: userId "a" (hash 97) with the three optional fields null gives 97*37*37*37 =
     * 4913341, since each null adds 0. A result of 0 is not cached and is recomputed on every
     * call.
     */
    @Override public int hashCode()
    {
        int result = hashCode;
        if (result == 0)
        {
            result = userId != null ? userId.hashCode() : 0;
            result = result * 37 + (longitude != null ? longitude.hashCode() : 0);
            result = result * 37 + (latitude != null ? latitude.hashCode() : 0);
            result = result * 37 + (dataType != null ? dataType.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetPositionRequest>
    {

        public String userId;
        public Double longitude;
        public Double latitude;
        public Integer dataType;

        public Builder()
        {
        }

        /**
         * A null message leaves a blank Builder; otherwise all four values are carried over.
         */
        public Builder(GetPositionRequest message)
        {
            super(message);
            if (message == null) return;
            this.userId = message.userId;
            this.longitude = message.longitude;
            this.latitude = message.latitude;
            this.dataType = message.dataType;
        }

        /**
         * Setters store their value unchecked and return this for chaining.
         */
        public Builder userId(String userId)
        {
            this.userId = userId;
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

        public Builder dataType(Integer dataType)
        {
            this.dataType = dataType;
            return this;
        }

        /**
         * checkRequiredFields throws only when userId is missing; longitude, latitude and dataType
         * may stay null.
         */
        @Override public GetPositionRequest build()
        {
            checkRequiredFields();
            return new GetPositionRequest(this);
        }
    }
}
