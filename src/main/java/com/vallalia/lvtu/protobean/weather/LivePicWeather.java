/*
 * Wire protobuf message describing one weather entry for a city: picture type, city id and name,
 * weather text, low and high temperature, picture address, icon and time. It is built through its
 * Builder, which requires no fields. Every field is optional, so any combination of nulls is a
 * valid message. Equality compares all nine fields, and the hash folds them in tag order.
 */
package com.vallalia.lvtu.protobean.weather;

import com.squareup.wire.Message;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 图片天气数据结构
 */
public final class LivePicWeather extends Message {

    /**
     * These DEFAULT_ constants are fallbacks for readers. The constructor never applies them, so
     * an unset field stays null rather than taking "" or 0.
     */
    public static final String DEFAULT_CITYNAME = "";
    public static final String DEFAULT_CITYPIC = "";
    public static final String DEFAULT_TIME = "";
    public static final String DEFAULT_WEATHER = "";
    public static final String DEFAULT_WEATHERICON = "";
    /**
     * The default type is 0, and unset numbers fall back to 0 only where a reader substitutes
     * these constants.
     */
    public static final Integer DEFAULT_TYPE = 0;
    public static final Long DEFAULT_CITYID = 0L;
    public static final Integer DEFAULT_LOWTEM = 0;
    public static final Integer DEFAULT_HIGHTEM = 0;

    /** 图片类型 */
    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer type;

    /** 城市ID */
    @ProtoField(tag = 2, type = Message.Datatype.INT64)
    public final Long cityId;

    /** 城市名称 */
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String cityName;

    /** 天气信息 */
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String weather;

    /** 低温 */
    @ProtoField(tag = 5, type = Message.Datatype.INT32)
    public final Integer lowTem;

    /** 高温 */
    @ProtoField(tag = 6, type = Message.Datatype.INT32)
    public final Integer highTem;

    /** 图片地址 */
    @ProtoField(tag = 7, type = Message.Datatype.STRING)
    public final String cityPic;

    /** 天气Icon */
    @ProtoField(tag = 8, type = Message.Datatype.STRING)
    public final String weatherIcon;

    /** 时间 */
    @ProtoField(tag = 9, type = Message.Datatype.STRING)
    public final String time;

    /**
     * Copies each builder value as-is, with no defaults or validation.
     */
    LivePicWeather(LivePicWeather.Builder builder) {
        super(builder);
        this.type = builder.type;
        this.cityId = builder.cityId;
        this.cityName = builder.cityName;
        this.weather = builder.weather;
        this.lowTem = builder.lowTem;
        this.highTem = builder.highTem;
        this.cityPic = builder.cityPic;
        this.weatherIcon = builder.weatherIcon;
        this.time = builder.time;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof LivePicWeather))
            return false;
        LivePicWeather o = (LivePicWeather) other;
        // All nine fields must match. A difference in any one of them, including time, makes two
        // entries unequal.
        return equals(type, o.type) && equals(cityId, o.cityId) && equals(cityName, o.cityName) && equals(weather, o.weather) && equals(lowTem, o.lowTem) && equals(highTem, o.highTem) && equals(cityPic, o.cityPic) && equals(weatherIcon, o.weatherIcon) && equals(time, o.time);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Folds the fields in tag order with multiplier 37. With type 1 and cityId 2L, the
            // first two steps give 1 and 1*37+2 = 39. Each of the remaining seven fields, when
            // null, adds 0 but still multiplies the running value by 37. The arithmetic wraps on
            // int overflow.
            result = type != null ? type.hashCode() : 0;
            result = result * 37 + (cityId != null ? cityId.hashCode() : 0);
            result = result * 37 + (cityName != null ? cityName.hashCode() : 0);
            result = result * 37 + (weather != null ? weather.hashCode() : 0);
            result = result * 37 + (lowTem != null ? lowTem.hashCode() : 0);
            result = result * 37 + (highTem != null ? highTem.hashCode() : 0);
            result = result * 37 + (cityPic != null ? cityPic.hashCode() : 0);
            result = result * 37 + (weatherIcon != null ? weatherIcon.hashCode() : 0);
            result = result * 37 + (time != null ? time.hashCode() : 0);
            // Stores the result in the inherited cache. A message with all fields null hashes to 0
            // and recomputes on each call.
            hashCode = result;
        }
        return result;
    }

    /**
     * The builder's fields are listed in a different order from the message's. Only the tags
     * matter for encoding.
     */
    public static final class Builder extends Message.Builder<LivePicWeather> {
        public String cityName;
        public String cityPic;
        public Integer highTem;
        public Long cityId;
        public Integer lowTem;
        public String time;
        public Integer type;
        public String weather;
        public String weatherIcon;

        public Builder() {
        }

        /**
         * Preloads all nine fields from a message so one can be changed and rebuilt. A null
         * message leaves every field null.
         */
        public Builder(LivePicWeather message) {
            super(message);
            if (message != null) {
                this.type = message.type;
                this.cityId = message.cityId;
                this.cityName = message.cityName;
                this.weather = message.weather;
                this.lowTem = message.lowTem;
                this.highTem = message.highTem;
                this.cityPic = message.cityPic;
                this.weatherIcon = message.weatherIcon;
                this.time = message.time;
            }
        }

        public Builder type(Integer type) {
            this.type = type;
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

        public Builder weather(String weather) {
            this.weather = weather;
            return this;
        }

        public Builder lowTem(Integer lowTem) {
            this.lowTem = lowTem;
            return this;
        }

        public Builder highTem(Integer highTem) {
            this.highTem = highTem;
            return this;
        }

        public Builder cityPic(String cityPic) {
            this.cityPic = cityPic;
            return this;
        }

        public Builder weatherIcon(String weatherIcon) {
            this.weatherIcon = weatherIcon;
            return this;
        }

        public Builder time(String time) {
            this.time = time;
            return this;
        }

        @Override
        public LivePicWeather build() {
            // No required-field check is made, so an empty builder still yields a message with
            // nine null fields.
            return new LivePicWeather(this);
        }
    }
}
