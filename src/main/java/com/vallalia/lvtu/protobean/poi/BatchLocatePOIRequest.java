/*
 * An immutable request message with two required strings and a repeated string list, created only
 * through its nested Builder. Callers fill the Builder with chained setters, then build() checks
 * the required fields and passes the Builder to the package-private constructor, which copies each
 * value into a final field. The hash is computed on first use and cached in the hashCode field
 * inherited from Message, where zero means not yet computed.
 */
package com.vallalia.lvtu.protobean.poi;

import com.squareup.wire.Message;
import com.squareup.wire.Message;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import java.util.List;
public final class BatchLocatePOIRequest extends Message
{

    /**
     * The constructor never reads these defaults, so an unset userId or deviceId stays null in the
     * message.
     */
    public static final String  DEFAULT_USERID   = "";
    public static final String  DEFAULT_DEVICEID = "";
    public static final List<String> DEFAULT_KEYS = Collections.emptyList();

    /**
     * 必须项
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String         userId;

    /**
     * 必须项
     */
    @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String         deviceId;

    @ProtoField(tag = 3, type = Message.Datatype.STRING, label = Message.Label.REPEATED)
    public final List<String>     keys;

    /**
     * Package-private, so instances come from Builder.build(); keys is stored as an unmodifiable
     * copy, so later edits to the Builder's list do not reach the message.
     */
    BatchLocatePOIRequest(BatchLocatePOIRequest.Builder builder)
    {
        super(builder);
        this.userId = builder.userId;
        this.deviceId = builder.deviceId;
        this.keys = immutableCopyOf(builder.keys);
    }

    @Override public boolean equals(Object other)
    {
        if (other == this) return true;
        if (!(other instanceof BatchLocatePOIRequest)) return false;
        BatchLocatePOIRequest o = (BatchLocatePOIRequest) other;
        return equals(userId, o.userId) && equals(deviceId, o.deviceId) && equals(keys, o.keys);
    }

    /**
     * Example: userId "a" (hash 97), deviceId null, keys empty (hash 1) gives 97*37 = 3589, then
     * 3589*37+1 = 132794; a null keys would also add 1, while null strings add 0.
     */
    @Override public int hashCode()
    {
        int result = hashCode;
        if (result == 0)
        {
            result = userId != null ? userId.hashCode() : 0;
            result = result * 37 + (deviceId != null ? deviceId.hashCode() : 0);
            result = result * 37 + (keys != null ? keys.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<BatchLocatePOIRequest>
    {

        public String userId;
        public String deviceId;
        public List<String> keys;

        public Builder()
        {
        }

        /**
         * A null message leaves a blank Builder; keys goes into a fresh list, so editing it here
         * cannot change the source message.
         */
        public Builder(BatchLocatePOIRequest message)
        {
            super(message);
            if (message == null) return;
            this.userId = message.userId;
            this.deviceId = message.deviceId;
            this.keys = BatchLocatePOIRequest.copyOf(message.keys);
        }

        public Builder userId(String userId)
        {
            this.userId = userId;
            return this;
        }

        public Builder deviceId(String deviceId)
        {
            this.deviceId = deviceId;
            return this;
        }

        /**
         * checkForNulls rejects a list that holds a null element; assigning the public field
         * directly does not run this check.
         */
        public Builder keys(List<String> keys)
        {
            this.keys = checkForNulls(keys);
            return this;
        }

        /**
         * checkRequiredFields throws while userId or deviceId is unset; keys is repeated and may
         * be left empty.
         */
        @Override public BatchLocatePOIRequest build()
        {
            checkRequiredFields();
            return new BatchLocatePOIRequest(this);
        }
    }
}
