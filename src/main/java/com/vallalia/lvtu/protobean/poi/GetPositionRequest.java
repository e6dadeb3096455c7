package com.vallalia.lvtu.protobean.poi;

import com.squareup.wire.Message;
import com.squareup.wire.Message$Datatype;
import com.squareup.wire.Message$Label;
import com.squareup.wire.ProtoField;

/**
 * Request with a REQUIRED userId and optional longitude, latitude and dataType.
 */
public final class GetPositionRequest extends Message
{

    public static final String  DEFAULT_USERID    = "";
    public static final Double  DEFAULT_LONGITUDE = 0D;
    public static final Double  DEFAULT_LATITUDE  = 0D;
    public static final Integer DEFAULT_DATATYPE  = 0;

    /** 必须项 */
    @ProtoField(tag = 1, type = Message$Datatype.STRING, label = Message$Label.REQUIRED)
    public final String        userId;

    /** 可选项，经度 */
    @ProtoField(tag = 2, type = Message$Datatype.DOUBLE)
    public final Double longitude;

    /** 可选项，纬度 */
    @ProtoField(tag = 3, type = Message$Datatype.DOUBLE)
    public final Double    latitude;

    /**
     * Like the coordinates, dataType has no REQUIRED label and is not checked at build. If unset,
     * it stays null rather than taking DEFAULT_DATATYPE.
     */
    @ProtoField(tag = 4, type = Message$Datatype.INT32)
    public final Integer dataType;

    /**
     * No defaults are applied here. Each field is taken from the builder as set, null included.
     */
    GetPositionRequest(GetPositionRequest$Builder builder)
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
     * Combines the fields in declaration order with multiplier 37, and a null field adds 0. The
     * result is cached in hashCode, where 0 means not yet computed.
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
}
