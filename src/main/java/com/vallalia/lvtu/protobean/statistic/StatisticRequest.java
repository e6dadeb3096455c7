/*
 * Wire protobuf request pairing a device id string (tag 1) with a repeated list of StatisticInfo
 * records (tag 2). The nested Builder gathers both values, and its list setter runs checkForNulls
 * on the list. build() hands the builder to the constructor, which passes the list through
 * immutableCopyOf before storing it. Equality compares both fields, and the hash is cached in
 * Message's hashCode field.
 */
package com.vallalia.lvtu.protobean.statistic;

import com.squareup.wire.Message;
import com.squareup.wire.Message;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import java.util.List;
public final class StatisticRequest
        extends Message
{
    public static final String DEFAULT_DEVICEID = "";
    /**
     * Empty-list default for the repeated field; the constructor does not use it.
     */
    public static final List<StatisticInfo> DEFAULT_STATISTICINFO = Collections.emptyList();
    @ProtoField(tag=1, type=Message.Datatype.STRING)
    public final String deviceId;
    @ProtoField(tag=2, label=Message.Label.REPEATED)
    public final List<StatisticInfo> statisticInfo;

    StatisticRequest(StatisticRequest.Builder builder)
    {
        super(builder);
        this.deviceId = builder.deviceId;
        this.statisticInfo = immutableCopyOf(builder.statisticInfo);
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == this) {
            return true;
        }
        if (!(o instanceof StatisticRequest)) {
            return false;
        }
        StatisticRequest other = (StatisticRequest)o;
        return equals(this.deviceId, other.deviceId) && equals(this.statisticInfo, other.statisticInfo);
    }

    @Override
    public int hashCode()
    {
        int result = this.hashCode;
        if (result == 0) {
            // deviceId's hash times 37, plus the list's hash; a null list counts as 1, the same
            // value an empty List hashes to, so a null deviceId with an empty list yields 1.
            result = (this.deviceId != null ? this.deviceId.hashCode() : 0) * 37;
            result = result + (this.statisticInfo != null ? this.statisticInfo.hashCode() : 1);
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder
            extends Message.Builder<StatisticRequest>
    {
        public String deviceId;
        public List<StatisticInfo> statisticInfo;

        public Builder() {}

        public Builder(StatisticRequest request)
        {
            super(request);
            if (request != null)
            {
                this.deviceId = request.deviceId;
                this.statisticInfo = StatisticRequest.copyOf(request.statisticInfo);
            }
        }

        @Override
        public StatisticRequest build()
        {
            return new StatisticRequest(this);
        }

        public Builder deviceId(String deviceId)
        {
            this.deviceId = deviceId;
            return this;
        }

        public Builder statisticInfo(List<StatisticInfo> list)
        {
            // The null check runs only through this setter; assigning the public statisticInfo
            // field directly skips it.
            this.statisticInfo = checkForNulls(list);
            return this;
        }
    }
}
