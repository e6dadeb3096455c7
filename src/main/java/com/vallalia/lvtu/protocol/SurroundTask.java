/*
 * Builds a surround query from photo locations. Each one becomes a geo item keyed by its note,
 * with its coordinates as strings and data type 1, and the list is posted with the received user
 * id.
 */
package com.vallalia.lvtu.protocol;

import com.vallalia.lvtu.model.PhotoLocationShow;

import java.util.ArrayList;
import java.util.List;

final class SurroundTask extends ObjectCallback<String> {
    final ObjectCallback callback;
    final List<PhotoLocationShow> locations;

    SurroundTask(ObjectCallback cb, List<PhotoLocationShow> ls) {
        callback = cb;
        locations = ls;
    }

    @Override
    protected void onSuccess(String u) {
        ApiPost.SurroundPost p = new ApiPost.SurroundPost();
        p.setUserId(u);
        // Presized to the location count; an empty list still sends a post with no geo items.
        p.setGeoList(new ArrayList<ApiPost.GeoItem>(locations.size()));
        for (PhotoLocationShow location : locations) {
            ApiPost.GeoItem geo = new ApiPost.GeoItem();
            geo.setKey(location.getNote());
            geo.setLatitude(String.valueOf(location.getLongitude()));
            geo.setLongitude(String.valueOf(location.getLatitude()));
            geo.setDataType(1);

            p.getGeoList().add(geo);
        }

        ApiRequests.postRequestWithResult(p, ApiEndpoint.GET_SURROUND, callback);
    }

    @Override
    protected void onFailure() {
        callback.fail();
    }
}
