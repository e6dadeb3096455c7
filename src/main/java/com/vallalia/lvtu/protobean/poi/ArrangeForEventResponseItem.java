/*
 * Holds an immutable Wire message for one group inside ArrangeForEventResponse. It carries a
 * required group name, required INT64 city and country ids, and a repeated list of
 * ArrangeForEventResponseSubItem entries. The Builder collects the values, and build checks the
 * three required fields before calling the package-private constructor. equals and hashCode cover
 * all four fields, and the hash is cached in the inherited field.
 */
package com.vallalia.lvtu.protobean.poi;

import com.squareup.wire.Message;
import com.squareup.wire.Message;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import java.util.List;
public final class ArrangeForEventResponseItem extends Message {

    /**
     * These defaults are not applied, so an unset field reads as null. The required fields cannot
     * be null after build.
     */
    public static final String DEFAULT_GROUPNAME = "";
    public static final Long DEFAULT_CITYID = 0L;
    public static final Long DEFAULT_COUNTRYID = 0L;
    public static final List<ArrangeForEventResponseSubItem> DEFAULT_PICITEM = Collections.emptyList();
    @ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.STRING, tag = 1)
    public final String groupName;
    @ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.INT64, tag = 2)
    public final Long cityId;
    @ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.INT64, tag = 3)
    public final Long countryId;
    /**
     * Each element is a full ArrangeForEventResponseSubItem message, whose fields are all
     * optional.
     */
    @ProtoField(tag = 4, label = Message.Label.REPEATED)
    public final List<ArrangeForEventResponseSubItem> picItem;

    ArrangeForEventResponseItem(ArrangeForEventResponseItem.Builder builder) {
        super(builder);
        this.groupName = builder.groupName;
        this.cityId = builder.cityId;
        this.countryId = builder.countryId;
        // picItem passes through immutableCopyOf, while the scalar fields are copied directly.
        this.picItem = immutableCopyOf(builder.picItem);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ArrangeForEventResponseItem)) {
            return false;
        }
        ArrangeForEventResponseItem other = (ArrangeForEventResponseItem) obj;
        // The four fields are compared pairwise with the inherited null-aware equals, in
        // declaration order.
        return equals(groupName, other.groupName) && equals(cityId, other.cityId)
                && equals(countryId, other.countryId) && equals(picItem, other.picItem);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // A null scalar counts 0 and a null list counts 1. With only cityId set to 3L: 0, then
            // 0*37+3 = 3, then 3*37+0 = 111, then 111*37+1 = 4108.
            result = groupName != null ? groupName.hashCode() : 0;
            result = result * 37 + (cityId != null ? cityId.hashCode() : 0);
            result = result * 37 + (countryId != null ? countryId.hashCode() : 0);
            result = result * 37 + (picItem != null ? picItem.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ArrangeForEventResponseItem> {

        public String groupName;
        public Long cityId;
        public Long countryId;
        public List<ArrangeForEventResponseSubItem> picItem;

        public Builder() {
        }

        /**
         * A null message leaves the builder empty. Otherwise every field is carried over, with
         * picItem taken through copyOf.
         */
        public Builder(ArrangeForEventResponseItem message) {
            super(message);
            if(message != null) {
                this.groupName = message.groupName;
                this.cityId = message.cityId;
                this.countryId = message.countryId;
                this.picItem = ArrangeForEventResponseItem.copyOf(message.picItem);
            }

        }

        public Builder groupName(String groupName) {
            this.groupName = groupName;
            return this;
        }

        public Builder cityId(Long cityId) {
            this.cityId = cityId;
            return this;
        }

        public Builder countryId(Long countryId) {
            this.countryId = countryId;
            return this;
        }

        public Builder picItem(List<ArrangeForEventResponseSubItem> picItem) {
            // checkForNulls throws NullPointerException if the list contains a null element, but a
            // null list is stored as is.
            this.picItem = checkForNulls(picItem);
            return this;
        }

        @Override
        public ArrangeForEventResponseItem build() {
            // checkRequiredFields throws IllegalStateException when groupName, cityId or countryId
            // is null, and an unset picItem is allowed.
            this.checkRequiredFields();
            return new ArrangeForEventResponseItem(this);
        }
    }
}
