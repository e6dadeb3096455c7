/*
 * Immutable Wire message with one string field, lotteryId at tag 1, assembled through the nested
 * Builder and compared and hashed by that field alone.
 */
package com.vallalia.lvtu.protobean.travel;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class LotteryInfoRequest extends Message {

    /**
     * The default is only declared. A message built without calling lotteryId keeps a null field.
     */
    public static final String DEFAULT_LOTTERYID = "";
    @ProtoField(tag = 1, type = Datatype.STRING)
    public final String lotteryId;

    LotteryInfoRequest(Builder builder)
    {
        super(builder);
        lotteryId = builder.lotteryId;
    }

    public boolean equals(Object obj)
    {
        if(obj == this)
            return true;
        if(!(obj instanceof LotteryInfoRequest))
            return false;
        LotteryInfoRequest o = (LotteryInfoRequest)obj;
        return equals(lotteryId, o.lotteryId);
    }

    public int hashCode()
    {
        int i = hashCode;
        if(i == 0)
        {
            // With a single field the hash is just the string's hash. A null id gives 0, which the
            // cache treats as not yet computed, so it is recomputed on each call.
            i = lotteryId == null ? 0 : lotteryId.hashCode();
            hashCode = i;
        }
        return i;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<LotteryInfoRequest>
    {
        public LotteryInfoRequest build()
        {
            return new LotteryInfoRequest(this);
        }

        /**
         * Each build call makes a new message from the current value, so the builder can be reused
         * after changing lotteryId.
         */
        public Builder lotteryId(String lotteryid)
        {
            lotteryId = lotteryid;
            return this;
        }

        public Builder(LotteryInfoRequest message)
        {
            super(message);
            if(message != null)
                lotteryId = message.lotteryId;
        }

        public Builder()
        {
        }

        public String lotteryId;
    }

}
