package com.vallalia.lvtu.protobean.weather;

import com.squareup.wire.Message$Builder;

/**
 * Setters accept null and do no range checks, so lowTem may exceed highTem.
 */
public final class LivePicWeather$Builder extends Message$Builder<LivePicWeather> {
    public String cityName;
    public String cityPic;
    public Integer highTem;
    public Long cityId;
    public Integer lowTem;
    public String time;
    public Integer type;
    public String weather;
    public String weatherIcon;

    public LivePicWeather$Builder() {
    }

    /**
     * A null message yields an empty builder. Otherwise all nine fields are taken over, so build()
     * alone gives a message equal to the source.
     */
    public LivePicWeather$Builder(LivePicWeather message) {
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

    public LivePicWeather$Builder type(Integer type) {
        this.type = type;
        return this;
    }

    public LivePicWeather$Builder cityId(Long cityId) {
        this.cityId = cityId;
        return this;
    }

    public LivePicWeather$Builder cityName(String cityName) {
        this.cityName = cityName;
        return this;
    }

    public LivePicWeather$Builder weather(String weather) {
        this.weather = weather;
        return this;
    }

    public LivePicWeather$Builder lowTem(Integer lowTem) {
        this.lowTem = lowTem;
        return this;
    }

    public LivePicWeather$Builder highTem(Integer highTem) {
        this.highTem = highTem;
        return this;
    }

    public LivePicWeather$Builder cityPic(String cityPic) {
        this.cityPic = cityPic;
        return this;
    }

    public LivePicWeather$Builder weatherIcon(String weatherIcon) {
        this.weatherIcon = weatherIcon;
        return this;
    }

    public LivePicWeather$Builder time(String time) {
        this.time = time;
        return this;
    }

    @Override
    public LivePicWeather build() {
        // No field is REQUIRED, so build never fails and skips checkRequiredFields.
        return new LivePicWeather(this);
    }
}
