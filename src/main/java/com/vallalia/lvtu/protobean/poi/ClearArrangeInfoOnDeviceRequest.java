/*
 * An immutable request message that carries a single required deviceId string. Callers set it on
 * the nested Builder, and build() checks it before the package-private constructor copies it into
 * a final field. equals and hashCode depend on deviceId alone.
 */
package com.vallalia.lvtu.protobean.poi;

import com.squareup.wire.Message;
import com.squareup.wire.Message;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ClearArrangeInfoOnDeviceRequest extends Message
{

    public static final String DEFAULT_DEVICEID = "";

    @ProtoField(tag = 1, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String deviceId;

    ClearArrangeInfoOnDeviceRequest(ClearArrangeInfoOnDeviceRequest.Builder builder)
    {
        super(builder);
        this.deviceId = builder.deviceId;
    }

    @Override public boolean equals(Object other)
    {
        if (other == this) return true;
        if (!(other instanceof ClearArrangeInfoOnDeviceRequest)) return false;
        ClearArrangeInfoOnDeviceRequest o = (ClearArrangeInfoOnDeviceRequest) other;
        return equals(deviceId, o.deviceId);
    }

    /**
     * The hash is simply deviceId's hash, cached on first use; a null deviceId gives 0, which is
     * recomputed on every call.
     */
    @Override public int hashCode()
    {
        int result = hashCode;
        return result != 0 ? result : (hashCode = deviceId != null ? deviceId.hashCode() : 0);
    }

    public static final class Builder extends Message.Builder<ClearArrangeInfoOnDeviceRequest>
    {

        public String deviceId;

        public Builder()
        {
        }

        public Builder(ClearArrangeInfoOnDeviceRequest message)
        {
            super(message);
            if (message == null) return;
            this.deviceId = message.deviceId;
        }

        /**
         * The value is not checked here; a null only fails later, in build().
         */
        public Builder deviceId(String deviceId)
        {
            this.deviceId = deviceId;
            return this;
        }

        /**
         * checkRequiredFields throws if deviceId was never set.
         */
        @Override public ClearArrangeInfoOnDeviceRequest build()
        {
            checkRequiredFields();
            return new ClearArrangeInfoOnDeviceRequest(this);
        }
    }
}
