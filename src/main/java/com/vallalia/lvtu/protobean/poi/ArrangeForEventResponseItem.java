package com.vallalia.lvtu.protobean.poi;

import com.squareup.wire.Message;
import com.squareup.wire.Message$Datatype;
import com.squareup.wire.Message$Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * One group in the response. groupName, cityId and countryId are required, and picItem is optional
 * and repeated.
 */
public final class ArrangeForEventResponseItem extends Message {

    public static final String DEFAULT_GROUPNAME = "";
    public static final Long DEFAULT_CITYID = 0L;
    public static final Long DEFAULT_COUNTRYID = 0L;
    public static final List<ArrangeForEventResponseSubItem> DEFAULT_PICITEM = Collections.emptyList();
    @ProtoField(label = Message$Label.REQUIRED, type = Message$Datatype.STRING, tag = 1)
    public final String groupName;
    @ProtoField(label = Message$Label.REQUIRED, type = Message$Datatype.INT64, tag = 2)
    public final Long cityId;
    @ProtoField(label = Message$Label.REQUIRED, type = Message$Datatype.INT64, tag = 3)
    public final Long countryId;
    @ProtoField(tag = 4, label = Message$Label.REPEATED)
    public final List<ArrangeForEventResponseSubItem> picItem;

    ArrangeForEventResponseItem(ArrangeForEventResponseItem$Builder builder) {
        super(builder);
        this.groupName = builder.groupName;
        this.cityId = builder.cityId;
        this.countryId = builder.countryId;
        // picItem is wrapped by immutableCopyOf. The scalar fields are copied as they are.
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
        // Compares only the four declared fields.
        return equals(groupName, other.groupName) && equals(cityId, other.cityId)
                && equals(countryId, other.countryId) && equals(picItem, other.picItem);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited field, and 0 is read as not yet computed.
        int result = hashCode;
        if (result == 0) {
            result = groupName != null ? groupName.hashCode() : 0;
            result = result * 37 + (cityId != null ? cityId.hashCode() : 0);
            result = result * 37 + (countryId != null ? countryId.hashCode() : 0);
            // A null picItem adds 1, matching an empty list's hashCode, so null and empty lists
            // hash alike.
            result = result * 37 + (picItem != null ? picItem.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }
}
