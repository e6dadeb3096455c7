package com.vallalia.lvtu.protobean.statistic;

import com.squareup.wire.Message$Builder;

public final class StatisticResponse$Builder
        extends Message$Builder<StatisticResponse>
{
    public Integer status;

    public StatisticResponse$Builder() {}

    /**
     * A null response leaves status null. Otherwise status is taken from it.
     */
    public StatisticResponse$Builder(StatisticResponse response)
    {
        super(response);
        if (response != null) {
            this.status = response.status;
        }
    }

    @Override
    public StatisticResponse build()
    {
        return new StatisticResponse(this);
    }

    /**
     * Null is stored as given and leaves status unset.
     */
    public StatisticResponse$Builder status(Integer status)
    {
        this.status = status;
        return this;
    }
}
