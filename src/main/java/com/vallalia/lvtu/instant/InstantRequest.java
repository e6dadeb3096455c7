/*
 * Static pass-throughs over ProtocolApi: getVersion returns a fixed string and getUserId returns
 * the inherited current user id. Every other method forwards its arguments to one inherited call,
 * and its result comes back only through the callback passed in.
 */
package com.vallalia.lvtu.instant;

import com.vallalia.lvtu.protobean.weather.LivePicWeather;
import com.vallalia.lvtu.protocol.ObjectCallback;
import com.vallalia.lvtu.protocol.PairCallback;
import com.vallalia.lvtu.protocol.ProtocolApi;
import com.vallalia.lvtu.protocol.TaskCallback;

import java.util.List;

/**
 * The instant screens' names for ProtocolApi's calls; other calls made through it reach
 * ProtocolApi's inherited statics.
 */
public class InstantRequest extends ProtocolApi {

    public static String getUserId() {
        return getCurrentUserId();
    }

    public static String getVersion() {
        return "60001035";
    }

    /**
     * Despite its name, this only forwards to checkSessionValid, so the callback gets whatever
     * Boolean that check reports.
     */
    public static void checkNewContent(ObjectCallback<Boolean> callback) {
        checkSessionValid(callback);
    }

    /**
     * Forwards to checkLoginState, not to any weather call.
     */
    public static void requestWeatherFlag(ObjectCallback<Boolean> callback) {
        checkLoginState(callback);
    }

    public static void requestCityList(String date, ObjectCallback<List<CityInfo>> callback) {
        fetchInstantList(date, callback);
    }

    public static void requestLivePics(ObjectCallback<List<LivePicWeather>> callback) {
        fetchLivePicWeather(callback);
    }

    public static void fetchFeed(long next, int expectedWidth, ObjectCallback<InstantData> callback) {
        fetchAlbumInfo(next, expectedWidth, callback);
    }

    public static void loadSettings(PairCallback<Boolean, Boolean> callback) {
        fetchFlag(callback);
    }

    public static void saveSettings(boolean comment, boolean praise, TaskCallback callback) {
        requestWithFlags(comment, praise, callback);
    }

    public static void subscribe(TaskCallback callback) {
        syncDeviceWithDefaults(callback);
    }

    /**
     * The Integer is unboxed before forwarding, so a null reason throws NullPointerException
     * before any request is made.
     */
    public static void unsubscribe(Integer reason, TaskCallback callback) {
        syncState(reason.intValue(), callback);
    }
}
