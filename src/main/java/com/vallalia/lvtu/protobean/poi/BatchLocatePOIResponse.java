/*
 * An immutable response message carrying two repeated lists of nested messages: located address
 * items and merge group items. Its Builder collects both lists, and build() passes it to the
 * package-private constructor, which stores unmodifiable copies. No field is required, so a blank
 * Builder builds successfully. equals compares both lists, and the hash is cached after its first
 * computation.
 */
package com.vallalia.lvtu.protobean.poi;

import com.squareup.wire.Message;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import java.util.List;
public final class BatchLocatePOIResponse extends Message
{

    public static final List<BatchLocatePOIResponseItem> DEFAULT_ADDRESSES = Collections.emptyList();
    public static final List<MergeGroupItem> DEFAULT_MERGEGROUPLIST = Collections.emptyList();

    /**
     * No type is given, so the field is encoded as a nested message, inferred from the element
     * type of the list.
     */
    @ProtoField(tag = 1, label = Message.Label.REPEATED)
    public final List<BatchLocatePOIResponseItem> addresses;

    @ProtoField(tag = 2, label = Message.Label.REPEATED)
    public final List<MergeGroupItem> mergeGroupList;

    BatchLocatePOIResponse(BatchLocatePOIResponse.Builder builder)
    {
        super(builder);
        // Unmodifiable copies keep the message immutable even if the Builder's lists change after
        // build().
        this.addresses = immutableCopyOf(builder.addresses);
        this.mergeGroupList = immutableCopyOf(builder.mergeGroupList);
    }

    @Override public boolean equals(Object other)
    {
        if (other == this) return true;
        if (!(other instanceof BatchLocatePOIResponse)) return false;
        BatchLocatePOIResponse o = (BatchLocatePOIResponse) other;
        return equals(addresses, o.addresses) && equals(mergeGroupList, o.mergeGroupList);
    }

    /**
     * Null lists contribute 1, as an empty list does; with both lists empty the result is 1*37+1 =
     * 38.
     */
    @Override public int hashCode()
    {
        int result = hashCode;
        if (result == 0)
        {
            result = addresses != null ? addresses.hashCode() : 1;
            result = result * 37 + (mergeGroupList != null ? mergeGroupList.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<BatchLocatePOIResponse>
    {

        public List<BatchLocatePOIResponseItem> addresses;
        public List<MergeGroupItem> mergeGroupList;

        public Builder()
        {
        }

        public Builder(BatchLocatePOIResponse message)
        {
            super(message);
            if (message == null) return;
            // Each list is copied, so changes made through this Builder leave the original message
            // untouched.
            this.addresses = BatchLocatePOIResponse.copyOf(message.addresses);
            this.mergeGroupList = BatchLocatePOIResponse.copyOf(message.mergeGroupList);
        }

        public Builder addresses(List<BatchLocatePOIResponseItem> addresses)
        {
            // checkForNulls rejects a list that contains a null element.
            this.addresses = checkForNulls(addresses);
            return this;
        }

        public Builder mergeGroupList(List<MergeGroupItem> mergeGroupList)
        {
            this.mergeGroupList = checkForNulls(mergeGroupList);
            return this;
        }

        /**
         * This build() has no checkRequiredFields call, because both fields are repeated and
         * neither is required.
         */
        @Override public BatchLocatePOIResponse build()
        {
            return new BatchLocatePOIResponse(this);
        }
    }
}
