/*
 * Wire protobuf message carrying the metadata reported for one picture. It is keyed by a required
 * integer and has twelve optional fields for camera, exposure, file, position and size details.
 * The nested Builder collects values through chained setters or by taking every field from an
 * existing message. build checks the key and passes the builder to the private constructor, which
 * moves each field across one to one. equals and hashCode cover all thirteen fields in declaration
 * order, so a new field must be added to the constructor, the copy constructor, equals and
 * hashCode together, or messages that differ only in it would compare equal.
 */
package com.vallalia.lvtu.protobean.record;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.DOUBLE;
import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class PicExifResponseItem extends Message {

    /**
     * These defaults are fallbacks for readers of null fields. The constructor stores builder
     * values as they are, so an unset optional field stays null here rather than becoming "" or 0.
     */
    public static final String DEFAULT_CAMERATIME = "";
    public static final String DEFAULT_EXPOSURETIME = "";
    public static final String DEFAULT_FOCALLENGTH = "";
    public static final String DEFAULT_FORMAT = "";
    public static final String DEFAULT_ISOSPEEDRATINGS = "";
    public static final String DEFAULT_MODEL = "";
    public static final Integer DEFAULT_KEY = 0;
    public static final Double DEFAULT_FNUMBER = 0D;
    public static final Long DEFAULT_FILESIZE = 0L;
    public static final Double DEFAULT_GOOLELNG = 0D;
    public static final Double DEFAULT_GOOLELAT = 0D;
    public static final Integer DEFAULT_WIDTH = 0;
    public static final Integer DEFAULT_HEIGHT = 0;

    /**
     * key is the only REQUIRED field, so any of the other twelve may be null in a built message.
     */
    @ProtoField(tag = 1, type = INT32, label = REQUIRED)
    public final Integer key;//编号

    @ProtoField(tag = 2, type = STRING)
    public final String model;//拍摄相机型号

    @ProtoField(tag = 3, type = STRING)
    public final String cameraTime;//拍摄时间

    @ProtoField(tag = 4, type = STRING)
    public final String focalLength;//照相机焦距

    /**
     * Focal length, ISO speed and exposure time are kept as free-form strings, so nothing checks a
     * numeric range or unit for them.
     */
    @ProtoField(tag = 5, type = STRING)
    public final String iSOSpeedRatings;//ISO感光度

    @ProtoField(tag = 6, type = STRING)
    public final String exposureTime;//曝光时间

    /**
     * fNumber, gooleLng and gooleLat travel as DOUBLE and are held boxed as Double. fileSize
     * travels as INT64 and is held as Long.
     */
    @ProtoField(tag = 7, type = DOUBLE)
    public final Double fNumber;//光圈值

    @ProtoField(tag = 8, type = INT64)
    public final Long fileSize;// 文件大小

    @ProtoField(tag = 9, type = STRING)
    public final String format;//图片类型

    @ProtoField(tag = 10, type = DOUBLE)
    public final Double gooleLng;//GPS经度

    @ProtoField(tag = 11, type = DOUBLE)
    public final Double gooleLat;//GPS纬度

    @ProtoField(tag = 12, type = INT32)
    public final Integer width;//图片宽度

    @ProtoField(tag = 13, type = INT32)
    public final Integer height;//图片高度

    /**
     * The constructor transfers fields one by one with no defaulting or validation beyond what
     * build already checked.
     */
    private PicExifResponseItem(Builder builder) {
        super(builder);
        this.key = builder.key;
        this.model = builder.model;
        this.cameraTime = builder.cameraTime;
        this.focalLength = builder.focalLength;
        this.iSOSpeedRatings = builder.iSOSpeedRatings;
        this.exposureTime = builder.exposureTime;
        this.fNumber = builder.fNumber;
        this.fileSize = builder.fileSize;
        this.format = builder.format;
        this.gooleLng = builder.gooleLng;
        this.gooleLat = builder.gooleLat;
        this.width = builder.width;
        this.height = builder.height;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PicExifResponseItem)) return false;
        PicExifResponseItem o = (PicExifResponseItem) other;
        // The comparison runs in declaration order and stops at the first field that differs.
        return equals(key, o.key)
                && equals(model, o.model)
                && equals(cameraTime, o.cameraTime)
                && equals(focalLength, o.focalLength)
                && equals(iSOSpeedRatings, o.iSOSpeedRatings)
                && equals(exposureTime, o.exposureTime)
                && equals(fNumber, o.fNumber)
                && equals(fileSize, o.fileSize)
                && equals(format, o.format)
                && equals(gooleLng, o.gooleLng)
                && equals(gooleLat, o.gooleLat)
                && equals(width, o.width)
                && equals(height, o.height);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited field, with 0 meaning not yet computed, and each
        // null field adds 0 before the next multiply by 37. Example: key 1 with every other field
        // null gives 37, 1369 and so on, which ends at 37 to the twelfth power wrapped into int
        // range by overflow.
        int result = hashCode;
        if (result == 0) {
            result = key != null ? key.hashCode() : 0;
            result = result * 37 + (model != null ? model.hashCode() : 0);
            result = result * 37 + (cameraTime != null ? cameraTime.hashCode() : 0);
            result = result * 37 + (focalLength != null ? focalLength.hashCode() : 0);
            result = result * 37 + (iSOSpeedRatings != null ? iSOSpeedRatings.hashCode() : 0);
            result = result * 37 + (exposureTime != null ? exposureTime.hashCode() : 0);
            result = result * 37 + (fNumber != null ? fNumber.hashCode() : 0);
            result = result * 37 + (fileSize != null ? fileSize.hashCode() : 0);
            result = result * 37 + (format != null ? format.hashCode() : 0);
            result = result * 37 + (gooleLng != null ? gooleLng.hashCode() : 0);
            result = result * 37 + (gooleLat != null ? gooleLat.hashCode() : 0);
            result = result * 37 + (width != null ? width.hashCode() : 0);
            result = result * 37 + (height != null ? height.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PicExifResponseItem> {

        public Integer key;
        /**
         * Several String fields share one declaration here, but each is still set by its own
         * setter below.
         */
        public String model, cameraTime, focalLength, iSOSpeedRatings, exposureTime;
        public Double fNumber;
        public Long fileSize;
        public String format;
        public Double gooleLng, gooleLat;
        public Integer width;
        public Integer height;

        public Builder() {
        }

        public Builder(PicExifResponseItem message) {
            super(message);
            // A null source returns early with every field null, so build would then stop at the
            // missing key.
            if (message == null) return;
            this.key = message.key;
            this.model = message.model;
            this.cameraTime = message.cameraTime;
            this.focalLength = message.focalLength;
            this.iSOSpeedRatings = message.iSOSpeedRatings;
            this.exposureTime = message.exposureTime;
            this.fNumber = message.fNumber;
            this.fileSize = message.fileSize;
            this.format = message.format;
            this.gooleLng = message.gooleLng;
            this.gooleLat = message.gooleLat;
            this.width = message.width;
            this.height = message.height;
        }

        /**
         * Each setter just stores its argument and returns the builder for chaining. None checks
         * range or null, so passing null clears a field.
         */
        public Builder key(Integer key) {
            this.key = key;
            return this;
        }

        public Builder model(String model) {
            this.model = model;
            return this;
        }

        public Builder cameraTime(String cameraTime) {
            this.cameraTime = cameraTime;
            return this;
        }

        public Builder focalLength(String focalLength) {
            this.focalLength = focalLength;
            return this;
        }

        public Builder iSOSpeedRatings(String iSOSpeedRatings) {
            this.iSOSpeedRatings = iSOSpeedRatings;
            return this;
        }

        public Builder exposureTime(String exposureTime) {
            this.exposureTime = exposureTime;
            return this;
        }

        public Builder fNumber(Double fNumber) {
            this.fNumber = fNumber;
            return this;
        }

        public Builder fileSize(Long fileSize) {
            this.fileSize = fileSize;
            return this;
        }

        public Builder format(String format) {
            this.format = format;
            return this;
        }

        public Builder gooleLng(Double gooleLng) {
            this.gooleLng = gooleLng;
            return this;
        }

        public Builder gooleLat(Double gooleLat) {
            this.gooleLat = gooleLat;
            return this;
        }

        public Builder width(Integer width) {
            this.width = width;
            return this;
        }

        public Builder height(Integer height) {
            this.height = height;
            return this;
        }

        @Override
        public PicExifResponseItem build() {
            // checkRequiredFields only has key to enforce, so a builder with just key set already
            // yields a message.
            checkRequiredFields();
            return new PicExifResponseItem(this);
        }
    }
}
