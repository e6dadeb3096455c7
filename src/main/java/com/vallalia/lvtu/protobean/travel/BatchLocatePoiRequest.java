/*
 * Wire protobuf request sending a repeated list of LocateInfo points (tag 1) together with a
 * device id string (tag 2). The Builder's locateInfo setter runs checkForNulls on the list.
 * build() then lets the constructor pass the list through immutableCopyOf before storing it.
 * Equality uses both fields, and the hash is cached in Message's hashCode field after its first
 * nonzero value.
 */
package com.vallalia.lvtu.protobean.travel;

import com.squareup.wire.Message;
import com.squareup.wire.Message;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import java.util.List;
public final class BatchLocatePoiRequest
        extends Message
{
    public static final List<LocateInfo> DEFAULT_LOCATEINFO = Collections.emptyList();
    public static final String DEFAULT_DEVICEID = "";
    @ProtoField(tag=1, label=Message.Label.REPEATED)
    public final List<LocateInfo> locateInfo;
    @ProtoField(tag=2, type=Message.Datatype.STRING)
    public final String deviceId;

    BatchLocatePoiRequest(BatchLocatePoiRequest.Builder builder)
    {
        super(builder);
        this.locateInfo = immutableCopyOf(builder.locateInfo);
        this.deviceId = builder.deviceId;
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == this) {
            return true;
        }
        if (!(o instanceof BatchLocatePoiRequest)) {
            return false;
        }
        BatchLocatePoiRequest other = (BatchLocatePoiRequest)o;
        return equals(this.locateInfo, other.locateInfo) && equals(this.deviceId, other.deviceId);
    }

    @Override
    public int hashCode()
    {
        int result = this.hashCode;
        if (result == 0) {
            // The list's hash, or 1 if null, times 37, plus deviceId's hash; an empty list with a
            // null deviceId gives 1 * 37 = 37, since an empty List hashes to 1.
            result = (this.locateInfo != null ? this.locateInfo.hashCode() : 1) * 37;
            result = result + (this.deviceId != null ? this.deviceId.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder
            extends Message.Builder<BatchLocatePoiRequest>
    {
        public List<LocateInfo> locateInfo;
        public String deviceId;

        public Builder() {}

        public Builder(BatchLocatePoiRequest request)
        {
            super(request);
            if (request != null)
            {
                this.locateInfo = BatchLocatePoiRequest.copyOf(request.locateInfo);
                this.deviceId = request.deviceId;
            }
        }

        @Override
        public BatchLocatePoiRequest build()
        {
            return new BatchLocatePoiRequest(this);
        }

        public Builder deviceId(String deviceId)
        {
            this.deviceId = deviceId;
            return this;
        }

        public Builder locateInfo(List<LocateInfo> list)
        {
            // The check runs only through this setter; assigning the public locateInfo field
            // directly bypasses it.
            this.locateInfo = checkForNulls(list);
            return this;
        }
    }
}
