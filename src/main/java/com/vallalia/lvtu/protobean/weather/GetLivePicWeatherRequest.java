/*
 * Wire protobuf request with a single optional device identifier. Unlike the user requests, its
 * build() performs no required-field check, so a message with a null deviceId is accepted. The
 * class also implements Serializable.
 */
package com.vallalia.lvtu.protobean.weather;

import com.squareup.wire.Message;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.io.Serializable;

/**
 * 获取天气请求体
 */
public final class GetLivePicWeatherRequest extends Message implements Serializable {

    public static final String DEFAULT_DEVICEID = "";

    /**
     * With no label the field is optional, so a message without deviceId is valid.
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String deviceId;

    GetLivePicWeatherRequest(GetLivePicWeatherRequest.Builder builder) {
        super(builder);
        this.deviceId = builder.deviceId;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof GetLivePicWeatherRequest))
            return false;
        GetLivePicWeatherRequest o = (GetLivePicWeatherRequest) other;
        return equals(deviceId, o.deviceId);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // Cached hash of deviceId. A null value gives 0, which stays uncached.
        return result != 0 ? result : (hashCode = deviceId != null ? deviceId.hashCode() : 0);
    }

    public static final class Builder extends Message.Builder<GetLivePicWeatherRequest> {
        public String deviceId;

        public Builder() {
        }

        public Builder(GetLivePicWeatherRequest message) {
            super(message);
            if (message != null) {
                this.deviceId = message.deviceId;
            }
        }

        public Builder deviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        @Override
        public GetLivePicWeatherRequest build() {
            // No checkRequiredFields call is made, so any builder state, including a null
            // deviceId, produces a message.
            return new GetLivePicWeatherRequest(this);
        }
    }
}
