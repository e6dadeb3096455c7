package com.vallalia.lvtu.protobean.poi;

import com.squareup.wire.Message$Builder;

import java.util.List;

public final class ArrangeForEventResponseItem$Builder extends Message$Builder<ArrangeForEventResponseItem> {

    public String groupName;
    public Long cityId;
    public Long countryId;
    public List<ArrangeForEventResponseSubItem> picItem;

    public ArrangeForEventResponseItem$Builder() {
    }

    /**
     * Copies fields from message. A null message leaves all fields null.
     */
    public ArrangeForEventResponseItem$Builder(ArrangeForEventResponseItem message) {
        super(message);
        if(message != null) {
            this.groupName = message.groupName;
            this.cityId = message.cityId;
            this.countryId = message.countryId;
            this.picItem = ArrangeForEventResponseItem.copyOf(message.picItem);
        }

    }

    public ArrangeForEventResponseItem$Builder groupName(String groupName) {
        this.groupName = groupName;
        return this;
    }

    public ArrangeForEventResponseItem$Builder cityId(Long cityId) {
        this.cityId = cityId;
        return this;
    }

    public ArrangeForEventResponseItem$Builder countryId(Long countryId) {
        this.countryId = countryId;
        return this;
    }

    public ArrangeForEventResponseItem$Builder picItem(List<ArrangeForEventResponseSubItem> picItem) {
        // Null elements are rejected here. Assigning the public picItem field directly skips that
        // check.
        this.picItem = checkForNulls(picItem);
        return this;
    }

    @Override
    public ArrangeForEventResponseItem build() {
        // Fails while groupName, cityId or countryId is null.
        this.checkRequiredFields();
        return new ArrangeForEventResponseItem(this);
    }
}
