/*
 * Wire protobuf response carrying a repeated list of MatchPoiInfo results under tag 1. The
 * Builder's setter runs checkForNulls on the list, and build() lets the constructor pass it
 * through immutableCopyOf. Equality and the cached hash depend on that list alone.
 */
package com.vallalia.lvtu.protobean.travel;

import com.squareup.wire.Message;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import java.util.List;
public final class BatchLocatePoiResponse
        extends Message
{
    public static final List<MatchPoiInfo> DEFAULT_MATCHPOIINFO = Collections.emptyList();
    @ProtoField(tag=1, label=Message.Label.REPEATED)
    public final List<MatchPoiInfo> matchPoiInfo;

    BatchLocatePoiResponse(BatchLocatePoiResponse.Builder builder)
    {
        super(builder);
        this.matchPoiInfo = immutableCopyOf(builder.matchPoiInfo);
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == this) {
            return true;
        }
        if (!(o instanceof BatchLocatePoiResponse)) {
            return false;
        }
        return equals(this.matchPoiInfo, ((BatchLocatePoiResponse)o).matchPoiInfo);
    }

    @Override
    public int hashCode()
    {
        int result = this.hashCode;
        if (result == 0) {
            // A null list hashes as 1, the same value the List contract gives an empty list, so
            // both share hash 1; a list holding one element e hashes to 31 + e.hashCode().
            result = this.matchPoiInfo != null ? this.matchPoiInfo.hashCode() : 1;
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder
            extends Message.Builder<BatchLocatePoiResponse>
    {
        public List<MatchPoiInfo> matchPoiInfo;

        public Builder() {}

        public Builder(BatchLocatePoiResponse response)
        {
            super(response);
            if (response != null) {
                this.matchPoiInfo = BatchLocatePoiResponse.copyOf(response.matchPoiInfo);
            }
        }

        @Override
        public BatchLocatePoiResponse build()
        {
            return new BatchLocatePoiResponse(this);
        }

        /**
         * Only this setter applies checkForNulls; the public matchPoiInfo field can also be
         * assigned without it.
         */
        public Builder matchPoiInfo(List<MatchPoiInfo> list)
        {
            this.matchPoiInfo = checkForNulls(list);
            return this;
        }
    }
}
