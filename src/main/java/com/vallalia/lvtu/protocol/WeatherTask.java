/*
 * Builds a weather query from photos. Each one becomes a geo item with its note as key, a city id
 * taken from its modified time, the address id of its poi and its shot time. The list is posted
 * with the received user id.
 */
package com.vallalia.lvtu.protocol;

import com.vallalia.lvtu.model.PhotoShow;

import java.util.ArrayList;
import java.util.List;

final class WeatherTask extends ObjectCallback<String> {
    final ObjectCallback callback;
    final List<PhotoShow> photoShows;

    WeatherTask(ObjectCallback c, List<PhotoShow> ps) {
        callback = c;
        photoShows = ps;
    }

    @Override
    public void onSuccess(String u) {
        ApiPost.WeatherPost p = new ApiPost.WeatherPost();
        p.setUserId(u);
        p.setGeoList(new ArrayList<ApiPost.GeoPostWithAddress>());
        for (PhotoShow photoShow : photoShows) {
            ApiPost.GeoPostWithAddress geo = new ApiPost.GeoPostWithAddress();
            geo.setKey(photoShow.getNote());
            geo.setCityId(photoShow.getModifiedTime());
            // Every photo must have a poi; a null one throws here and no request is sent.
            geo.setAddressId(photoShow.getPoi().getPoiId());
            geo.setShotTimeMs(photoShow.getTakenTime());

            p.getGeoList().add(geo);
        }

        ApiRequests.postRequestWithResult(p, ApiEndpoint.GET_WEATHER, callback);
    }

    @Override
    public void onFailure() {
        callback.fail();
    }
}
