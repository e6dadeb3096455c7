package com.vallalia.lvtu.protobean.statistic;

import com.squareup.wire.Message$Builder;

import java.util.List;

public final class StatisticRequest$Builder
        extends Message$Builder<StatisticRequest>
{
    public String deviceId;
    public List<StatisticInfo> statisticInfo;

    public StatisticRequest$Builder() {}

    /**
     * A null request leaves both fields null. Otherwise deviceId is taken directly and the list
     * goes through copyOf.
     */
    public StatisticRequest$Builder(StatisticRequest request)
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

    public StatisticRequest$Builder deviceId(String deviceId)
    {
        this.deviceId = deviceId;
        return this;
    }

    /**
     * Stores the list after checkForNulls. It replaces any earlier list rather than appending to
     * it.
     */
    public StatisticRequest$Builder statisticInfo(List<StatisticInfo> list)
    {
        this.statisticInfo = checkForNulls(list);
        return this;
    }
}
