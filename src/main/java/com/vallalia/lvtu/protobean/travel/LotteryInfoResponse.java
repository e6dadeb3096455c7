/*
 * Immutable Wire message with seven fields: a 64-bit id at tag 1, a description at tag 2, two date
 * strings at tags 3 and 4, and separate year, month and day strings at tags 5 to 7. Every field is
 * boxed and optional, so any of them can be null after build. The nested Builder collects values
 * through chained setters in any order. build hands the builder to the package-private
 * constructor, which copies each field once. equals and hashCode run over all seven fields in
 * declaration order.
 */
package com.vallalia.lvtu.protobean.travel;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class LotteryInfoResponse extends Message {

    /**
     * These defaults are only declared; nothing here substitutes them for null fields.
     */
    public static final Long DEFAULT_LOTTERYID = 0L;

    public static final String DEFAULT_LOTTERYDESC = "";

    public static final String DEFAULT_LOTTERYSTARTOFDATE = "";

    public static final String DEFAULT_LOTTERYOUTOFDATE = "";

    public static final String DEFAULT_YEAR = "";

    public static final String DEFAULT_MONTH = "";

    public static final String DEFAULT_DAY = "";
    @ProtoField(tag = 1, type = Datatype.INT64)
    public final Long lotteryId;
    @ProtoField(tag = 2, type = Datatype.STRING)
    public final String lotteryDesc;
    @ProtoField(tag = 3, type = Datatype.STRING)
    public final String lotteryStartOfDate;
    @ProtoField(tag = 4, type = Datatype.STRING)
    public final String lotteryOutOfDate;
    @ProtoField(tag = 5, type = Datatype.STRING)
    public final String year;
    @ProtoField(tag = 6, type = Datatype.STRING)
    public final String month;
    @ProtoField(tag = 7, type = Datatype.STRING)
    public final String day;

    LotteryInfoResponse(Builder builder)
    {
        super(builder);
        lotteryId = builder.lotteryId;
        lotteryDesc = builder.lotteryDesc;
        lotteryStartOfDate = builder.lotteryStartOfDate;
        lotteryOutOfDate = builder.lotteryOutOfDate;
        year = builder.year;
        month = builder.month;
        day = builder.day;
    }

    public boolean equals(Object obj)
    {
        if(obj == this)
            return true;
        if(!(obj instanceof LotteryInfoResponse))
            return false;
        LotteryInfoResponse o = (LotteryInfoResponse)obj;
        // The && chain stops at the first differing field, so two messages are equal only when all
        // seven fields match pairwise.
        return equals(lotteryId, o.lotteryId) && equals(lotteryDesc, o.lotteryDesc) && equals(lotteryStartOfDate, o.lotteryStartOfDate) && equals(lotteryOutOfDate, o.lotteryOutOfDate) && equals(year, o.year) && equals(month, o.month) && equals(day, o.day);
    }

    public int hashCode()
    {
        int i = hashCode;
        if(i == 0)
        {
            // Each step multiplies by 37 and adds the next field's hash, wrapping on int overflow.
            // With lotteryId 5 and all else null, the running value is 185, 6845, 253265, 9370805
            // and 346719785. The last step gives 12828632045, which wraps to -56269843.
            i = (lotteryId == null ? 0 : lotteryId.hashCode()) * 37 + (lotteryDesc != null ? lotteryDesc.hashCode() : 0);
            i = i * 37 + (lotteryStartOfDate != null ? lotteryStartOfDate.hashCode() : 0);
            i = i * 37 + (lotteryOutOfDate != null ? lotteryOutOfDate.hashCode() : 0);
            i = i * 37 + (year != null ? year.hashCode() : 0);
            i = i * 37 + (month != null ? month.hashCode() : 0);
            i = i * 37 + (day != null ? day.hashCode() : 0);
            hashCode = i;
        }
        return i;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<LotteryInfoResponse>
    {



        /**
         * Builds a new message on every call from the builder's current values. Later setter calls
         * do not affect messages already built.
         */
        public LotteryInfoResponse build()
        {
            return new LotteryInfoResponse(this);
        }

        public Builder day(String day) {
            this.day = day;
            return this;
        }

        public Builder lotteryDesc(String lotterydesc)
        {
            lotteryDesc = lotterydesc;
            return this;
        }

        public Builder lotteryId(Long lotteryid)
        {
            lotteryId = lotteryid;
            return this;
        }

        public Builder lotteryOutOfDate(String lotteryoutofdate)
        {
            lotteryOutOfDate = lotteryoutofdate;
            return this;
        }

        public Builder lotteryStartOfDate(String lotterystartofdate)
        {
            lotteryStartOfDate = lotterystartofdate;
            return this;
        }

        public Builder month(String month) {
            this.month = month;
            return this;
        }

        public Builder year(String year) {
            this.year = year;
            return this;
        }

        /**
         * Copies all seven references from the given message, so a caller can change a few fields
         * and build a new message while the source keeps its final values. A null message gives an
         * empty builder.
         */
        public Builder(LotteryInfoResponse message)
        {
            super(message);
            if(message != null)
            {
                lotteryId = message.lotteryId;
                lotteryDesc = message.lotteryDesc;
                lotteryStartOfDate = message.lotteryStartOfDate;
                lotteryOutOfDate = message.lotteryOutOfDate;
                year = message.year;
                month = message.month;
                day = message.day;
            }
        }

        public Builder()
        {
        }

        public Long lotteryId;
        public String lotteryDesc;
        public String lotteryStartOfDate;
        public String lotteryOutOfDate;
        public String year;
        public String month;
        public String day;
    }

}
