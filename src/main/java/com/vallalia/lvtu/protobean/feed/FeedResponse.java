/*
 * Wire protobuf message of 23 optional fields: ids and names at several address levels, URLs, a
 * nickname, two DOUBLE values lng and lat, two INT32 values and further INT64 ids. The nested
 * Builder gathers values through chained setters or by copying an existing message. build() passes
 * the builder to the constructor, which copies every value into a final field. equals and hashCode
 * walk the same field list in tag order, so adding a field means updating the constructor, the
 * Builder copy constructor, equals and hashCode together.
 */
package com.vallalia.lvtu.protobean.feed;

import com.squareup.wire.Message;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class FeedResponse extends Message {

    /**
     * None of the 23 DEFAULT_ constants is used by the constructor or Builder. A field that was
     * never set is null, and a reader must fall back to its DEFAULT_ value on its own.
     */
    public static final String DEFAULT_ADDRESSNAME = "";
    public static final String DEFAULT_CITYNAME = "";
    public static final String DEFAULT_CONTINENTNAME = "";
    public static final String DEFAULT_COUNTRYNAME = "";
    public static final String DEFAULT_DESC = "";
    public static final String DEFAULT_FEED_URL = "";
    public static final String DEFAULT_HEADURL = "";
    public static final String DEFAULT_MINURL = "";
    public static final String DEFAULT_NICKNAME = "";
    public static final String DEFAULT_PROVINCENAME = "";
    public static final String DEFAULT_URL = "";
    public static final Long DEFAULT_LIVEPICID = 0L;
    public static final Long DEFAULT_USERID = 0L;
    public static final Double DEFAULT_LNG = 0.0;
    public static final Double DEFAULT_LAT = 0.0;
    public static final Long DEFAULT_ADDRESSID = 0L;
    public static final Integer DEFAULT_ADDRESSTYPE = 0;
    public static final Long DEFAULT_CONTINENTID = 0L;
    public static final Long DEFAULT_COUNTRYID = 0L;
    public static final Long DEFAULT_PROVINCEID = 0L;
    public static final Long DEFAULT_CITYID = 0L;
    public static final Integer DEFAULT_STATUS = 0;
    public static final Long DEFAULT_SHOTTIMEMS = 0L;

    /**
     * Tags run from 1 to 23 without gaps and follow declaration order. The wire format keys on the
     * tag, so reordering Java declarations is harmless, but renumbering breaks compatibility with
     * data already encoded.
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT64)
    public final Long livePicId;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String headUrl;

    /**
     * userId here is an INT64 Long, while the remind messages in this package carry userId as a
     * STRING, so values cannot pass between them without conversion.
     */
    @ProtoField(tag = 3, type = Message.Datatype.INT64)
    public final Long userId;

    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String nickName;

    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public final String url;

    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public final String minUrl;

    /**
     * A boxed Double, so null stands for unset. hashCode folds in Double.hashCode, which works on
     * the bit pattern, so 0.0 and -0.0 hash differently.
     */
    @ProtoField(tag = 7, type = Message.Datatype.DOUBLE)
    public final Double lng;

    @ProtoField(tag = 8, type = Message.Datatype.DOUBLE)
    public final Double lat;

    /**
     * Address data comes as id and name pairs at each level (address, continent, country,
     * province, city). Each member of a pair is set, compared and hashed on its own, and no code
     * ties an id to its name.
     */
    @ProtoField(tag = 9, type = Message.Datatype.INT64)
    public final Long addressId;

    @ProtoField(tag = 10, type = Message.Datatype.STRING)
    public final String addressName;

    /**
     * INT32 maps to a boxed Integer. Any int is accepted, since neither the constructor nor the
     * setter checks a range.
     */
    @ProtoField(tag = 11, type = Message.Datatype.INT32)
    public final Integer addressType;

    @ProtoField(tag = 12, type = Message.Datatype.INT64)
    public final Long continentId;

    @ProtoField(tag = 13, type = Message.Datatype.STRING)
    public final String continentName;

    @ProtoField(tag = 14, type = Message.Datatype.INT64)
    public final Long countryId;

    @ProtoField(tag = 15, type = Message.Datatype.STRING)
    public final String countryName;

    @ProtoField(tag = 16, type = Message.Datatype.INT64)
    public final Long provinceId;

    @ProtoField(tag = 17, type = Message.Datatype.STRING)
    public final String provinceName;

    @ProtoField(tag = 18, type = Message.Datatype.INT64)
    public final Long cityId;

    @ProtoField(tag = 19, type = Message.Datatype.STRING)
    public final String cityName;

    @ProtoField(tag = 20, type = Message.Datatype.INT32)
    public final Integer status;

    /**
     * Stored as a boxed Long like the ids; the code does no conversion or range check on it.
     */
    @ProtoField(tag = 21, type = Message.Datatype.INT64)
    public final Long shotTimeMs;

    @ProtoField(tag = 22, type = Message.Datatype.STRING)
    public final String desc;

    /**
     * The snake_case name is used verbatim by this field, its DEFAULT_FEED_URL constant and the
     * feed_url setter, so all three must change together if the field is renamed.
     */
    @ProtoField(tag = 23, type = Message.Datatype.STRING)
    public final String feed_url;

    /**
     * Copies the 23 builder values one by one. A Builder field that is not assigned here never
     * reaches built messages.
     */
    FeedResponse(FeedResponse.Builder builder) {
        super(builder);
        this.livePicId = builder.livePicId;
        this.headUrl = builder.headUrl;
        this.userId = builder.userId;
        this.nickName = builder.nickName;
        this.url = builder.url;
        this.minUrl = builder.minUrl;
        this.lng = builder.lng;
        this.lat = builder.lat;
        this.addressId = builder.addressId;
        this.addressName = builder.addressName;
        this.addressType = builder.addressType;
        this.continentId = builder.continentId;
        this.continentName = builder.continentName;
        this.countryId = builder.countryId;
        this.countryName = builder.countryName;
        this.provinceId = builder.provinceId;
        this.provinceName = builder.provinceName;
        this.cityId = builder.cityId;
        this.cityName = builder.cityName;
        this.status = builder.status;
        this.shotTimeMs = builder.shotTimeMs;
        this.desc = builder.desc;
        this.feed_url = builder.feed_url;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof FeedResponse)) return false;
        FeedResponse o2 = (FeedResponse) o;
        // Comparison runs in tag order and stops at the first unequal field, so a mismatch in
        // livePicId skips the remaining 22 checks.
        return equals(livePicId, o2.livePicId)
                && equals(headUrl, o2.headUrl)
                && equals(userId, o2.userId)
                && equals(nickName, o2.nickName)
                && equals(url, o2.url)
                && equals(minUrl, o2.minUrl)
                && equals(lng, o2.lng)
                && equals(lat, o2.lat)
                && equals(addressId, o2.addressId)
                && equals(addressName, o2.addressName)
                && equals(addressType, o2.addressType)
                && equals(continentId, o2.continentId)
                && equals(continentName, o2.continentName)
                && equals(countryId, o2.countryId)
                && equals(countryName, o2.countryName)
                && equals(provinceId, o2.provinceId)
                && equals(provinceName, o2.provinceName)
                && equals(cityId, o2.cityId)
                && equals(cityName, o2.cityName)
                && equals(status, o2.status)
                && equals(shotTimeMs, o2.shotTimeMs)
                && equals(desc, o2.desc)
                && equals(feed_url, o2.feed_url);
    }

    @Override
    public int hashCode() {
        int hashCode = this.hashCode;
        // Cached in the inherited hashCode field; a message whose fold ends at 0 is recomputed on
        // every call. Example: every field null except status = 1 gives 1 after the status step,
        // then 37, 1369 and 50653 after shotTimeMs, desc and feed_url.
        if (hashCode == 0) {
            // The first field starts the fold without a multiplier, and each later field first
            // multiplies the running value by 37. Over 23 fields, large inputs overflow and wrap
            // silently in int arithmetic.
            hashCode = livePicId != null ? livePicId.hashCode() : 0;
            hashCode = hashCode * 37 + (headUrl != null ? headUrl.hashCode() : 0);
            hashCode = hashCode * 37 + (userId != null ? userId.hashCode() : 0);
            hashCode = hashCode * 37 + (nickName != null ? nickName.hashCode() : 0);
            hashCode = hashCode * 37 + (url != null ? url.hashCode() : 0);
            hashCode = hashCode * 37 + (minUrl != null ? minUrl.hashCode() : 0);
            hashCode = hashCode * 37 + (lng != null ? lng.hashCode() : 0);
            hashCode = hashCode * 37 + (lat != null ? lat.hashCode() : 0);
            hashCode = hashCode * 37 + (addressId != null ? addressId.hashCode() : 0);
            hashCode = hashCode * 37 + (addressName != null ? addressName.hashCode() : 0);
            hashCode = hashCode * 37 + (addressType != null ? addressType.hashCode() : 0);
            hashCode = hashCode * 37 + (continentId != null ? continentId.hashCode() : 0);
            hashCode = hashCode * 37 + (continentName != null ? continentName.hashCode() : 0);
            hashCode = hashCode * 37 + (countryId != null ? countryId.hashCode() : 0);
            hashCode = hashCode * 37 + (countryName != null ? countryName.hashCode() : 0);
            hashCode = hashCode * 37 + (provinceId != null ? provinceId.hashCode() : 0);
            hashCode = hashCode * 37 + (provinceName != null ? provinceName.hashCode() : 0);
            hashCode = hashCode * 37 + (cityId != null ? cityId.hashCode() : 0);
            hashCode = hashCode * 37 + (cityName != null ? cityName.hashCode() : 0);
            hashCode = hashCode * 37 + (status != null ? status.hashCode() : 0);
            hashCode = hashCode * 37 + (shotTimeMs != null ? shotTimeMs.hashCode() : 0);
            hashCode = hashCode * 37 + (desc != null ? desc.hashCode() : 0);
            hashCode = hashCode * 37 + (feed_url != null ? feed_url.hashCode() : 0);
            // The cache is written only after the whole fold, so it never holds a partial value.
            this.hashCode = hashCode;
        }
        return hashCode;
    }

    /**
     * The Builder fields are public, so callers may assign them directly instead of through the
     * setters. Either way, build() reads whatever they hold at that moment.
     */
    public static final class Builder extends Message.Builder<FeedResponse> {

        public Long livePicId;

        public String headUrl;

        public Long userId;

        public String nickName;

        public String url;

        public String minUrl;

        public Double lng;

        public Double lat;

        public Long addressId;

        public String addressName;

        public Integer addressType;

        public Long continentId;

        public String continentName;

        public Long countryId;

        public String countryName;

        public Long provinceId;

        public String provinceName;

        public Long cityId;

        public String cityName;

        public Integer status;

        public Long shotTimeMs;

        public String desc;

        public String feed_url;

        public Builder() {
            super();
        }

        /**
         * Seeds the builder from an existing message, so a caller can change a few fields and
         * build a modified copy. A null message leaves all 23 fields null.
         */
        public Builder(FeedResponse message) {
            super(message);
            if (message == null) return;
            this.livePicId = message.livePicId;
            this.headUrl = message.headUrl;
            this.userId = message.userId;
            this.nickName = message.nickName;
            this.url = message.url;
            this.minUrl = message.minUrl;
            this.lng = message.lng;
            this.lat = message.lat;
            this.addressId = message.addressId;
            this.addressName = message.addressName;
            this.addressType = message.addressType;
            this.continentId = message.continentId;
            this.continentName = message.continentName;
            this.countryId = message.countryId;
            this.countryName = message.countryName;
            this.provinceId = message.provinceId;
            this.provinceName = message.provinceName;
            this.cityId = message.cityId;
            this.cityName = message.cityName;
            this.status = message.status;
            this.shotTimeMs = message.shotTimeMs;
            this.desc = message.desc;
            this.feed_url = message.feed_url;
        }

        /**
         * Each setter stores its argument, null included, and returns this for chaining, as in new
         * Builder().livePicId(5L).status(1).build().
         */
        public Builder livePicId(Long livePicId) {
            this.livePicId = livePicId;
            return this;
        }

        public Builder headUrl(String headUrl) {
            this.headUrl = headUrl;
            return this;
        }

        public Builder userId(Long userId) {
            this.userId = userId;
            return this;
        }

        public Builder nickName(String nickName) {
            this.nickName = nickName;
            return this;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder minUrl(String minUrl) {
            this.minUrl = minUrl;
            return this;
        }

        /**
         * Any Double is stored unchecked, including NaN.
         */
        public Builder lng(Double lng) {
            this.lng = lng;
            return this;
        }

        public Builder lat(Double lat) {
            this.lat = lat;
            return this;
        }

        public Builder addressId(Long addressId) {
            this.addressId = addressId;
            return this;
        }

        public Builder addressName(String addressName) {
            this.addressName = addressName;
            return this;
        }

        public Builder addressType(Integer addressType) {
            this.addressType = addressType;
            return this;
        }

        public Builder continentId(Long continentId) {
            this.continentId = continentId;
            return this;
        }

        public Builder continentName(String continentName) {
            this.continentName = continentName;
            return this;
        }

        public Builder countryId(Long countryId) {
            this.countryId = countryId;
            return this;
        }

        public Builder countryName(String countryName) {
            this.countryName = countryName;
            return this;
        }

        public Builder provinceId(Long provinceId) {
            this.provinceId = provinceId;
            return this;
        }

        public Builder provinceName(String provinceName) {
            this.provinceName = provinceName;
            return this;
        }

        public Builder cityId(Long cityId) {
            this.cityId = cityId;
            return this;
        }

        public Builder cityName(String cityName) {
            this.cityName = cityName;
            return this;
        }

        public Builder status(Integer status) {
            this.status = status;
            return this;
        }

        public Builder shotTimeMs(Long shotTimeMs) {
            this.shotTimeMs = shotTimeMs;
            return this;
        }

        public Builder desc(String desc) {
            this.desc = desc;
            return this;
        }

        public Builder feed_url(String feed_url) {
            this.feed_url = feed_url;
            return this;
        }

        /**
         * Each call creates a new FeedResponse from the current builder state, so builds taken
         * before and after a setter call differ only in that field.
         */
        @Override
        public FeedResponse build() {
            return new FeedResponse(this);
        }

    }
}
