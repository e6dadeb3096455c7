package com.vallalia.lvtu.protobean.weather;

import com.squareup.wire.Message;

public final class LivePicWeatherSubscribeResponse$Builder extends Message
        .Builder<LivePicWeatherSubscribeResponse> {
    public Integer resultStatus;


    public LivePicWeatherSubscribeResponse$Builder() {
    }

    /**
     * A null source gives a builder with resultStatus unset.
     */
    public LivePicWeatherSubscribeResponse$Builder(LivePicWeatherSubscribeResponse livePicWeatherSubscribeResponse) {
        super(livePicWeatherSubscribeResponse);
        if (livePicWeatherSubscribeResponse != null) {
            this.resultStatus = livePicWeatherSubscribeResponse.resultStatus;
        }
    }

    /**
     * Nothing is validated here, so the built message may have a null resultStatus.
     */
    public LivePicWeatherSubscribeResponse build() {
        return new LivePicWeatherSubscribeResponse(this);
    }

    /**
     * Returns this builder so calls can be chained.
     */
    public LivePicWeatherSubscribeResponse$Builder resultStatus(Integer num) {
        this.resultStatus = num;
        return this;
    }
}
