package com.vallalia.lvtu.protobean.weather;

import com.squareup.wire.Message$Builder;

public final class GetLivePicWeatherRequest$Builder extends Message$Builder<GetLivePicWeatherRequest> {
    public String deviceId;

    public GetLivePicWeatherRequest$Builder() {
    }

    /**
     * A null message yields an empty builder.
     */
    public GetLivePicWeatherRequest$Builder(GetLivePicWeatherRequest message) {
        super(message);
        if (message != null) {
            this.deviceId = message.deviceId;
        }
    }

    public GetLivePicWeatherRequest$Builder deviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    @Override
    public GetLivePicWeatherRequest build() {
        // deviceId is optional, so build checks nothing and may produce a null deviceId.
        return new GetLivePicWeatherRequest(this);
    }
}
