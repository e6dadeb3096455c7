/*
 * A value object for a weather reading: a numeric type, a description, a temperature string and an
 * optional key. All four fields carry the Serialized annotation, but the parcel form holds only
 * type, description and temperature, in that order. A Weather rebuilt from a Parcel therefore has
 * a null key.
 */
package com.vallalia.lvtu.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.renrelor.core.utils.JsonMapper;

public class Weather implements Parcelable, Transferable {

    @com.json.core.annotations.Serialized
    int basicWeatherType;
    @com.json.core.annotations.Serialized
    String weather;
    @com.json.core.annotations.Serialized
    String temperature;
    @com.json.core.annotations.Serialized
    String key;
    @SuppressWarnings("unused")
    static public final Parcelable.Creator<Weather> CREATOR = new WeatherCreator();

    /**
     * Delegates to the four-argument constructor with a null key.
     */
    public Weather(int type, String description, String temperature) {
        this(null, type, description, temperature);
    }

    public Weather(Parcel in) {
        basicWeatherType = JsonMapper.readInt(in);
        weather = JsonMapper.readString(in);
        temperature = JsonMapper.readString(in);
    }

    public Weather(String key, int type, String description, String temperature) {
        this.key = key;
        this.basicWeatherType = type;
        this.weather = description;
        this.temperature = temperature;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getKey() {
        return key;
    }

    public String getTemperature() {
        return temperature;
    }

    public int getType() {
        return basicWeatherType;
    }

    public String getWeather() {
        return weather;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public void setType(int type) {
        this.basicWeatherType = type;
    }

    public void setWeather(String description) {
        this.weather = description;
    }

    @Override
    public String toString() {
        // Joins type, description and temperature with spaces and leaves out the key. For example,
        // type 1 with "Sunny" and "25" gives "1 Sunny 25".
        return basicWeatherType + " " + weather + " " + temperature;
    }

    @Override
    public void writeToParcel(Parcel out, int flag) {
        JsonMapper.write(out, basicWeatherType);
        JsonMapper.write(out, weather);
        JsonMapper.write(out, temperature);
    }

}
