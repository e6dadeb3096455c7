package com.vallalia.lvtu.protobean.statistic;

import com.squareup.wire.Message$Builder;

/**
 * Mutable builder in which every field starts null. Each setter returns this, so calls can be
 * chained in any order.
 */
public final class StatisticInfo$Builder
        extends Message$Builder<StatisticInfo>
{
    public Integer platform;
    public Integer editor;
    public Integer order;
    public String module;
    public String name;
    public String format;
    public String info;
    public Integer count;
    public String description;

    public StatisticInfo$Builder() {}

    /**
     * Starts from an existing message's values. A null message leaves every field null, just like
     * the no-argument constructor.
     */
    public StatisticInfo$Builder(StatisticInfo statisticInfo)
    {
        super(statisticInfo);
        if (statisticInfo != null)
        {
            this.platform = statisticInfo.platform;
            this.editor = statisticInfo.editor;
            this.order = statisticInfo.order;
            this.module = statisticInfo.module;
            this.name = statisticInfo.name;
            this.format = statisticInfo.format;
            this.info = statisticInfo.info;
            this.count = statisticInfo.count;
            this.description = statisticInfo.description;
        }
    }

    /**
     * Each call creates a new message from the current values, so one builder can produce several
     * messages.
     */
    @Override
    public StatisticInfo build()
    {
        return new StatisticInfo(this);
    }

    /**
     * A null argument is stored as given and leaves the field unset in the built message.
     */
    public StatisticInfo$Builder count(Integer count)
    {
        this.count = count;
        return this;
    }

    public StatisticInfo$Builder description(String description)
    {
        this.description = description;
        return this;
    }

    public StatisticInfo$Builder editor(Integer editor)
    {
        this.editor = editor;
        return this;
    }

    public StatisticInfo$Builder format(String format)
    {
        this.format = format;
        return this;
    }

    public StatisticInfo$Builder info(String info)
    {
        this.info = info;
        return this;
    }

    public StatisticInfo$Builder module(String module)
    {
        this.module = module;
        return this;
    }

    public StatisticInfo$Builder name(String name)
    {
        this.name = name;
        return this;
    }

    public StatisticInfo$Builder order(Integer order)
    {
        this.order = order;
        return this;
    }

    public StatisticInfo$Builder platform(Integer platform)
    {
        this.platform = platform;
        return this;
    }
}
