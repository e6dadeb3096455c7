package com.vallalia.lvtu.protobean.poi;

import com.squareup.wire.Message$Builder;

import java.util.List;

public final class BatchLocatePOIRequest$Builder extends Message$Builder<BatchLocatePOIRequest>
{

    public String userId;
    public String deviceId;
    public List<String> keys;

    public BatchLocatePOIRequest$Builder()
    {
    }

    /**
     * Takes every field from an existing message. With a null message, all fields stay null, as
     * with the no-argument builder.
     */
    public BatchLocatePOIRequest$Builder(BatchLocatePOIRequest message)
    {
        super(message);
        if (message == null) return;
        this.userId = message.userId;
        this.deviceId = message.deviceId;
        this.keys = BatchLocatePOIRequest.copyOf(message.keys);
    }

    public BatchLocatePOIRequest$Builder userId(String userId)
    {
        this.userId = userId;
        return this;
    }

    public BatchLocatePOIRequest$Builder deviceId(String deviceId)
    {
        this.deviceId = deviceId;
        return this;
    }

    /**
     * Only the list setter goes through checkForNulls. The scalar setters store whatever is given,
     * null included.
     */
    public BatchLocatePOIRequest$Builder keys(List<String> keys)
    {
        this.keys = checkForNulls(keys);
        return this;
    }

    @Override public BatchLocatePOIRequest build()
    {
        // userId and deviceId are REQUIRED and are checked before construction. keys is repeated
        // and may be left unset.
        checkRequiredFields();
        return new BatchLocatePOIRequest(this);
    }
}
