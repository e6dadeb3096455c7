/*
 * Immutable Wire message that pairs two int32 fields, lotteryNum at tag 1 and lotteryType at tag
 * 2. Callers set values with the chained Builder setters and call build. equals and hashCode both
 * cover exactly these two fields, so messages holding the same pair hash and compare alike.
 */
package com.vallalia.lvtu.protobean.travel;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class LotteryInfo extends Message {

    public static final Integer DEFAULT_LOTTERYNUM = 0;

    public static final Integer DEFAULT_LOTTERYTYPE = 0;
    @ProtoField(tag = 1, type = Datatype.INT32)
    public final Integer lotteryNum;
    @ProtoField(tag = 2, type = Datatype.INT32)
    public final Integer lotteryType;

    LotteryInfo(Builder builder)
    {
        super(builder);
        lotteryNum = builder.lotteryNum;
        lotteryType = builder.lotteryType;
    }

    public boolean equals(Object obj)
    {
        if(obj == this)
            return true;
        if(!(obj instanceof LotteryInfo))
            return false;
        LotteryInfo o = (LotteryInfo)obj;
        return equals(lotteryNum, o.lotteryNum) && equals(lotteryType, o.lotteryType);
    }

    public int hashCode()
    {
        int i = hashCode;
        if(i == 0)
        {
            // Integer.hashCode is the value itself. lotteryNum 2 and lotteryType 3 give 2 * 37 + 3
            // = 77, while the swapped pair gives 3 * 37 + 2 = 113, so field order matters.
            i = (lotteryNum == null ? 0 : lotteryNum.hashCode()) * 37 + (lotteryType != null ? lotteryType.hashCode() : 0);
            hashCode = i;
        }
        return i;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<LotteryInfo>
    {

        public LotteryInfo build()
        {
            return new LotteryInfo(this);
        }

        public Builder lotteryNum(Integer lotterynum)
        {
            lotteryNum = lotterynum;
            return this;
        }

        public Builder lotteryType(Integer lotterytype)
        {
            lotteryType = lotterytype;
            return this;
        }

        /**
         * A null message leaves both fields null, the same result as the no-argument constructor.
         */
        public Builder(LotteryInfo message)
        {
            super(message);
            if(message != null)
            {
                lotteryNum = message.lotteryNum;
                lotteryType = message.lotteryType;
            }
        }

        public Builder()
        {
        }

        public Integer lotteryNum;
        public Integer lotteryType;
    }

}
