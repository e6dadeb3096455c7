/*
 * Wire protobuf request in which a client reports subscribing to, or unsubscribing from, a weather
 * type for a city. It carries device id, user id, type, city id and an integer enabled flag, all
 * optional. The Builder gathers them, and build() performs no required-field check. Equality and
 * the cached hash cover all five fields in tag order.
 */
package com.vallalia.lvtu.protobean.weather;

import com.squareup.wire.Message;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 客户端上报订阅天气数据类型
 */
public final class LivePicWeatherSubscribeRequest extends Message {

    public static final String DEFAULT_DEVICEID = "";
    public static final String DEFAULT_USERID = "";
    public static final Integer DEFAULT_TYPE = 0;
    public static final Long DEFAULT_CITYID = 0L;
    /**
     * The enabled default is 0. Like the other defaults, the constructor does not apply it to a
     * null field.
     */
    public static final Integer DEFAULT_ENABLED = 0;

    /**
     * 设备ID
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String deviceId;

    /**
     * 用户ID
     */
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String userId;

    /**
     * 订阅或取消订阅天气类型
     */
    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer type;

    /**
     * 订阅或取消订阅城市ID
     */
    @ProtoField(tag = 4, type = Message.Datatype.INT64)
    public final Long cityId;

    /**
     * 是否可用标识
     */
    @ProtoField(tag = 5, type = Message.Datatype.INT32)
    public final Integer enabled;

    /**
     * Copies the five builder values unchanged.
     */
    LivePicWeatherSubscribeRequest(LivePicWeatherSubscribeRequest.Builder builder) {
        super(builder);
        this.deviceId = builder.deviceId;
        this.userId = builder.userId;
        this.type = builder.type;
        this.cityId = builder.cityId;
        this.enabled = builder.enabled;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof LivePicWeatherSubscribeRequest))
            return false;
        LivePicWeatherSubscribeRequest o = (LivePicWeatherSubscribeRequest) other;
        // Two requests are equal only when all five fields match, with null equal to null.
        return equals(deviceId, o.deviceId)
                && equals(userId, o.userId)
                && equals(type, o.type)
                && equals(cityId, o.cityId)
                && equals(enabled, o.enabled);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Folds the fields in tag order with multiplier 37. With deviceId "a" and the other
            // four fields null, the hash is 97*37^4 = 97*1874161 = 181793617.
            result = deviceId != null ? deviceId.hashCode() : 0;
            result = result * 37 + (userId != null ? userId.hashCode() : 0);
            result = result * 37 + (type != null ? type.hashCode() : 0);
            result = result * 37 + (cityId != null ? cityId.hashCode() : 0);
            result = result * 37 + (enabled != null ? enabled.hashCode() : 0);
            // Caches the result. A zero result leaves the cache unset, and the hash is recomputed
            // on the next call.
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<LivePicWeatherSubscribeRequest> {
        public Long cityId;
        public String deviceId;
        public Integer enabled;
        public Integer type;
        public String userId;

        public Builder() {
        }

        /**
         * Copies every field from an existing request, for example to flip enabled on an otherwise
         * identical subscription. A null message leaves the builder empty.
         */
        public Builder(LivePicWeatherSubscribeRequest message) {
            super(message);
            if (message != null) {
                this.deviceId = message.deviceId;
                this.userId = message.userId;
                this.type = message.type;
                this.cityId = message.cityId;
                this.enabled = message.enabled;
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

        public Builder type(Integer type) {
            this.type = type;
            return this;
        }

        public Builder cityId(Long cityId) {
            this.cityId = cityId;
            return this;
        }

        /**
         * Accepts any Integer, including null. No range is enforced.
         */
        public Builder enabled(Integer enabled) {
            this.enabled = enabled;
            return this;
        }

        @Override
        public LivePicWeatherSubscribeRequest build() {
            // Builds without checking fields, so a request lacking a device id, user id or city id
            // is still produced.
            return new LivePicWeatherSubscribeRequest(this);
        }
    }
}
