/*
 * Holds an immutable Wire reply made of a repeated list of ArrangeForEventResponseItem groups and
 * two optional INT32 counters. None of its fields is REQUIRED, so build skips checkRequiredFields
 * and constructs the message directly, even from an empty Builder. equals and hashCode cover all
 * three fields, and the hash is cached in the inherited field.
 */
package com.vallalia.lvtu.protobean.poi;

import com.squareup.wire.Message;
import com.squareup.wire.Message;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import java.util.List;
public final class ArrangeForEventResponse extends Message {
    /**
     * These defaults are not substituted by the constructor or build, so an unset
     * eventOrderPercent or eventOrderNum reads as null.
     */
    public static final List<ArrangeForEventResponseItem> DEFAULT_GROUPS = Collections.emptyList();
    public static final Integer DEFAULT_EVENTORDERPERCENT = 0;
    public static final Integer DEFAULT_EVENTORDERNUM = 0;
    @ProtoField(label = Message.Label.REPEATED, tag = 1)
    public final List<ArrangeForEventResponseItem> groups;
    @ProtoField(type = Message.Datatype.INT32, tag = 2)
    public final Integer eventOrderPercent;
    @ProtoField(type = Message.Datatype.INT32, tag = 3)
    public final Integer eventOrderNum;

    ArrangeForEventResponse(ArrangeForEventResponse.Builder builder) {
        super(builder);
        // groups passes through immutableCopyOf, while the two counters are taken as they are.
        this.groups = immutableCopyOf(builder.groups);
        this.eventOrderPercent = builder.eventOrderPercent;
        this.eventOrderNum = builder.eventOrderNum;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ArrangeForEventResponse)) {
            return false;
        }
        ArrangeForEventResponse other = (ArrangeForEventResponse) obj;
        // The list is compared first with the inherited null-aware equals, then the two counters.
        return equals(groups, other.groups)
                && equals(eventOrderPercent, other.eventOrderPercent)
                && equals(eventOrderNum, other.eventOrderNum);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Here a null list counts 1 and a null counter counts 0. With all three fields null:
            // 1, then 1*37+0 = 37, then 37*37+0 = 1369.
            result = groups != null ? groups.hashCode() : 1;
            result = result * 37 + (eventOrderPercent != null ? eventOrderPercent.hashCode() : 0);
            result = result * 37 + (eventOrderNum != null ? eventOrderNum.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ArrangeForEventResponse> {

        public List<ArrangeForEventResponseItem> groups;
        public Integer eventOrderPercent;
        public Integer eventOrderNum;

        public Builder() {
        }

        public Builder(ArrangeForEventResponse message) {
            super(message);
            if(message != null) {
                // A null message leaves all three builder fields null.
                this.groups = ArrangeForEventResponse.copyOf(message.groups);
                this.eventOrderPercent = message.eventOrderPercent;
                this.eventOrderNum = message.eventOrderNum;
            }

        }

        public Builder groups(List<ArrangeForEventResponseItem> groups) {
            // checkForNulls throws NullPointerException if any group in the list is null, but it
            // accepts a null list.
            this.groups = checkForNulls(groups);
            return this;
        }

        public Builder eventOrderPercent(Integer eventOrderPercent) {
            this.eventOrderPercent = eventOrderPercent;
            return this;
        }

        @Override
        public ArrangeForEventResponse build() {
            // No required-field check is made, so any combination of null fields produces a
            // message.
            return new ArrangeForEventResponse(this);
        }

        public Builder eventOrderNum(Integer eventOrderNum) {
            this.eventOrderNum = eventOrderNum;
            return this;
        }
    }
}
