/*
 * Immutable Wire protobuf message that carries a lottery activity's int32 id at tag 1 and its
 * string name at tag 2. Callers fill the nested Builder through chained setters and then call
 * build. The constructor copies both builder fields into final fields. A Builder made from an
 * existing message starts from that message's values. Equality compares the two fields, and the
 * hash is computed lazily and cached in the inherited hashCode field.
 */
package com.vallalia.lvtu.protobean.travel;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class LotteryActivityInfoResponse extends Message {
    /**
     * Declared default for the id. The constructor does not apply it, so an id that was never set
     * stays null.
     */
    public static final Integer DEFAULT_LOTTERYACTIVITYID = 0;

    public static final String DEFAULT_LOTTERYACTIVITYNAME = "";
    @ProtoField(tag = 1, type = Datatype.INT32)
    public final Integer lotteryActivityId;
    @ProtoField(tag = 2, type = Datatype.STRING)
    public final String lotteryActivityName;

    LotteryActivityInfoResponse(Builder builder)
    {
        super(builder);
        lotteryActivityId = builder.lotteryActivityId;
        lotteryActivityName = builder.lotteryActivityName;
    }

    public boolean equals(Object obj)
    {
        if(obj == this)
            return true;
        if(!(obj instanceof LotteryActivityInfoResponse))
            return false;
        LotteryActivityInfoResponse o = (LotteryActivityInfoResponse)obj;
        return equals(lotteryActivityId, o.lotteryActivityId) && equals(lotteryActivityName, o.lotteryActivityName);
    }

    public int hashCode()
    {
        // Zero in the cache means the hash has not been computed yet. A message whose hash works
        // out to 0, such as one with both fields null, therefore recomputes it on every call.
        int i = hashCode;
        if(i == 0)
        {
            i = (lotteryActivityId == null ? 0 : lotteryActivityId.hashCode()) * 37 + (lotteryActivityName != null ? lotteryActivityName.hashCode() : 0);
            hashCode = i;
        }
        return i;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<LotteryActivityInfoResponse>
    {



        public LotteryActivityInfoResponse build()
        {
            return new LotteryActivityInfoResponse(this);
        }

        public Builder lotteryActivityId(Integer lotteryactivityid)
        {
            lotteryActivityId = lotteryactivityid;
            return this;
        }

        public Builder lotteryActivityName(String lotteryactivityname)
        {
            lotteryActivityName = lotteryactivityname;
            return this;
        }

        public Builder(LotteryActivityInfoResponse message)
        {
            super(message);
            if(message != null)
            {
                lotteryActivityId = message.lotteryActivityId;
                lotteryActivityName = message.lotteryActivityName;
            }
        }

        public Builder()
        {
        }

        public Integer lotteryActivityId;
        public String lotteryActivityName;
    }

}
