/*
 * Holds an immutable protocol-buffer message built on the Wire runtime. It carries device, user
 * and batch identifiers, an optional position, two integer flags, and two repeated lists:
 * ArrangeForEventRequestItem entries and string keys. Callers fill a Builder through its chained
 * setters and then call build. build checks the three REQUIRED strings and hands the builder to
 * the package-private constructor. Builder(message) goes the other way, so an existing message can
 * be edited. equals and hashCode read only the ten declared fields, and hashCode keeps its result
 * in the inherited hashCode field.
 */
package com.vallalia.lvtu.protobean.poi;

import com.squareup.wire.Message;
import com.squareup.wire.Message;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import java.util.List;
public final class ArrangeForEventRequest extends Message {

    /**
     * Neither the constructor nor build applies these DEFAULT_ constants, so an unset optional
     * field stays null and readers must fall back to the constant themselves. For example, a null
     * dataType here means 1, while in ArrangeForEventRequestItem it means 0.
     */
    public static final String DEFAULT_BATCHNO = "";
    public static final String DEFAULT_DEVICEID = "";
    public static final String DEFAULT_USERID = "";
    public static final Integer DEFAULT_BATCHSUM = 0;
    public static final Double DEFAULT_LONGITUDE = 0.0d;
    public static final Double DEFAULT_LATITUDE = 0.0d;
    public static final Integer DEFAULT_DATATYPE = 1;
    public static final Integer DEFAULT_ISEND = 0;
    public static final List<ArrangeForEventRequestItem> DEFAULT_GEO = Collections.emptyList();
    public static final List<String> DEFAULT_DELETEKEY = Collections.emptyList();
    /**
     * Tags 1 to 10 and their wire types fix the encoded form, so renumbering or retyping a field
     * breaks decoding by peers using the old layout. The REQUIRED label marks the fields that
     * build insists on.
     */
    @ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.STRING, tag = 1)
    public final String deviceId;
    @ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.STRING, tag = 2)
    public final String userId;
    @ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.STRING, tag = 3)
    public final String batchNo;
    @ProtoField(type = Message.Datatype.INT32, tag = 4)
    public final Integer batchSum;
    @ProtoField(type = Message.Datatype.DOUBLE, tag = 5)
    public final Double longitude;
    @ProtoField(type = Message.Datatype.DOUBLE, tag = 6)
    public final Double latitude;
    @ProtoField(type = Message.Datatype.INT32, tag = 7)
    public final Integer dataType;
    @ProtoField(type = Message.Datatype.INT32, tag = 8)
    public final Integer isEnd;
    /**
     * Each element is a whole ArrangeForEventRequestItem message, and each of those carries its
     * own required key and shotTimeMs.
     */
    @ProtoField(tag = 9, label = Message.Label.REPEATED)
    public final List<ArrangeForEventRequestItem> geo;
    @ProtoField(type = Message.Datatype.STRING, tag = 10, label = Message.Label.REPEATED)
    public final List<String> deleteKey;

    /**
     * The constructor is package-private, so application code gets instances through
     * Builder.build. Scalars are taken as they are, null included, while both lists pass through
     * immutableCopyOf.
     */
    ArrangeForEventRequest(ArrangeForEventRequest.Builder builder) {
        super(builder);
        this.deviceId = builder.deviceId;
        this.userId = builder.userId;
        this.batchNo = builder.batchNo;
        this.batchSum = builder.batchSum;
        this.longitude = builder.longitude;
        this.latitude = builder.latitude;
        this.dataType = builder.dataType;
        this.isEnd = builder.isEnd;
        this.geo = immutableCopyOf(builder.geo);
        this.deleteKey = immutableCopyOf(builder.deleteKey);
    }

    @Override
    public boolean equals(Object obj) {
        // The identity shortcut comes first, and instanceof also rejects null. The fields are then
        // compared pairwise with the inherited two-argument equals, in declaration order, stopping
        // at the first mismatch.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ArrangeForEventRequest)) {
            return false;
        }
        ArrangeForEventRequest other = (ArrangeForEventRequest) obj;
        return equals(deviceId, other.deviceId) && equals(userId, other.userId)
                && equals(batchNo, other.batchNo) && equals(batchSum, other.batchSum)
                && equals(longitude, other.longitude) && equals(latitude, other.latitude)
                && equals(dataType, other.dataType) && equals(isEnd, other.isEnd)
                && equals(geo, other.geo) && equals(deleteKey, other.deleteKey);
    }

    @Override
    public int hashCode() {
        // A stored value of 0 means the hash is not yet computed. Each field is folded in with
        // multiplier 37, where a null scalar counts 0 and a null list counts 1. With all ten
        // fields null, the first eight steps give 0, then 0*37+1 = 1, then 1*37+1 = 38.
        int result = hashCode;
        if (result == 0) {
            result = deviceId != null ? deviceId.hashCode() : 0;
            result = result * 37 + (userId != null ? userId.hashCode() : 0);
            result = result * 37 + (batchNo != null ? batchNo.hashCode() : 0);
            result = result * 37 + (batchSum != null ? batchSum.hashCode() : 0);
            result = result * 37 + (longitude != null ? longitude.hashCode() : 0);
            result = result * 37 + (latitude != null ? latitude.hashCode() : 0);
            result = result * 37 + (dataType != null ? dataType.hashCode() : 0);
            result = result * 37 + (isEnd != null ? isEnd.hashCode() : 0);
            result = result * 37 + (geo != null ? geo.hashCode() : 1);
            result = result * 37 + (deleteKey != null ? deleteKey.hashCode() : 1);
            // When the folded value really is 0, the cache never holds it and the hash is
            // recomputed on each call.
            hashCode = result;
        }
        return result;
    }

    /**
     * The fields are public, so callers can assign them directly, which skips the null-element
     * check that the geo and deleteKey setters perform.
     */
    public static final class Builder extends Message.Builder<ArrangeForEventRequest> {

        public String deviceId;
        public String userId;
        public String batchNo;
        public Integer batchSum;
        public Double longitude;
        public Double latitude;
        public Integer dataType;
        public Integer isEnd;
        public List<ArrangeForEventRequestItem> geo;
        public List<String> deleteKey;

        public Builder() {
        }

        /**
         * super(message) passes the message to Message.Builder. A null message leaves every field
         * of this builder null, as the no-argument constructor does. The lists are taken through
         * copyOf.
         */
        public Builder(ArrangeForEventRequest message) {
            super(message);
            if(message != null) {
                this.deviceId = message.deviceId;
                this.userId = message.userId;
                this.batchNo = message.batchNo;
                this.batchSum = message.batchSum;
                this.longitude = message.longitude;
                this.latitude = message.latitude;
                this.dataType = message.dataType;
                this.isEnd = message.isEnd;
                this.geo = ArrangeForEventRequest.copyOf(message.geo);
                this.deleteKey = ArrangeForEventRequest.copyOf(message.deleteKey);
            }

        }

        public Builder deviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder batchNo(String batchNo) {
            this.batchNo = batchNo;
            return this;
        }

        public Builder batchSum(Integer batchSum) {
            this.batchSum = batchSum;
            return this;
        }

        public Builder longitude(Double longitude) {
            this.longitude = longitude;
            return this;
        }

        public Builder latitude(Double latitude) {
            this.latitude = latitude;
            return this;
        }

        public Builder dataType(Integer dataType) {
            this.dataType = dataType;
            return this;
        }

        public Builder isEnd(Integer isEnd) {
            this.isEnd = isEnd;
            return this;
        }

        public Builder geo(List<ArrangeForEventRequestItem> geo) {
            // checkForNulls throws NullPointerException if any element is null, but it accepts and
            // stores a null list.
            this.geo = checkForNulls(geo);
            return this;
        }

        @Override
        public ArrangeForEventRequest build() {
            // checkRequiredFields throws IllegalStateException when deviceId, userId or batchNo is
            // null, naming the unset fields. Optional fields may remain null.
            this.checkRequiredFields();
            return new ArrangeForEventRequest(this);
        }

        public Builder deleteKey(List<String> deleteKey) {
            // The same element check as geo applies: a null string inside the list is rejected.
            this.deleteKey = checkForNulls(deleteKey);
            return this;
        }
    }
}
