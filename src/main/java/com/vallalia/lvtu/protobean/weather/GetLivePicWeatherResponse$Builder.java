package com.vallalia.lvtu.protobean.weather;

import com.squareup.wire.Message$Builder;

import java.util.List;

public final class GetLivePicWeatherResponse$Builder extends Message$Builder<GetLivePicWeatherResponse> {
    public List<LivePicWeather> items;

    public GetLivePicWeatherResponse$Builder() {
    }

    public GetLivePicWeatherResponse$Builder(GetLivePicWeatherResponse message) {
        super(message);
        // A null message leaves items unset.
        if (message != null) {
            this.items = GetLivePicWeatherResponse.copyOf(message.items);
        }
    }

    public GetLivePicWeatherResponse$Builder items(List<LivePicWeather> items) {
        // checkForNulls rejects a list that holds a null element.
        this.items = checkForNulls(items);
        return this;
    }

    @Override
    public GetLivePicWeatherResponse build() {
        return new GetLivePicWeatherResponse(this);
    }
}
