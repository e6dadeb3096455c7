package com.vallalia.lvtu.protobean.statistic;

import com.squareup.wire.Message;
import com.squareup.wire.Message$Datatype;
import com.squareup.wire.Message$Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * Request carrying a device id and a repeated list of StatisticInfo entries.
 */
public final class StatisticRequest
        extends Message
{
    public static final String DEFAULT_DEVICEID = "";
    public static final List<StatisticInfo> DEFAULT_STATISTICINFO = Collections.emptyList();
    @ProtoField(tag=1, type=Message$Datatype.STRING)
    public final String deviceId;
    /**
     * Repeated field holding zero or more entries, in the order the builder supplied them.
     */
    @ProtoField(tag=2, label=Message$Label.REPEATED)
    public final List<StatisticInfo> statisticInfo;

    StatisticRequest(StatisticRequest$Builder builder)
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
            // A null deviceId counts as 0. A null list counts as 1, the same as an empty list's
            // List.hashCode. With no deviceId and no entries the hash is 0 * 37 + 1 = 1.
            result = (this.deviceId != null ? this.deviceId.hashCode() : 0) * 37;
            result = result + (this.statisticInfo != null ? this.statisticInfo.hashCode() : 1);
            this.hashCode = result;
        }
        return result;
    }
}
