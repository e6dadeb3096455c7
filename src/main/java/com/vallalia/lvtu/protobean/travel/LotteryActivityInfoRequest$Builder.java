package com.vallalia.lvtu.protobean.travel;

import com.squareup.wire.Message$Builder;

public final class LotteryActivityInfoRequest$Builder
        extends Message$Builder<LotteryActivityInfoRequest>
{
    public String time;

    public LotteryActivityInfoRequest$Builder() {}

    /**
     * A null request leaves time null. Otherwise its value is taken over unchanged.
     */
    public LotteryActivityInfoRequest$Builder(LotteryActivityInfoRequest request)
    {
        super(request);
        if (request != null) {
            this.time = request.time;
        }
    }

    @Override
    public LotteryActivityInfoRequest build()
    {
        return new LotteryActivityInfoRequest(this);
    }

    /**
     * No format check is made, and the string or null is stored as given.
     */
    public LotteryActivityInfoRequest$Builder time(String time)
    {
        this.time = time;
        return this;
    }
}
