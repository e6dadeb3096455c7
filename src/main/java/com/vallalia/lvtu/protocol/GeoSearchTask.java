/*
 * Runs an event arrangement request with a key, a result limit and a geo point for the received
 * user id and device id. ApiRequests.arrangeForEvent reports to the pair callback. Its three
 * checked exceptions are printed and forwarded to onError instead.
 */
package com.vallalia.lvtu.protocol;

import java.io.IOException;

import org.json.JSONException;

import com.vallalia.lvtu.model.GeoPoint2;

final class GeoSearchTask extends ObjectCallback<String> {
    final String key;
    final int limit;
    final GeoPoint2 geoParams;
    final PairCallback callback;

    GeoSearchTask(String k, int l, GeoPoint2 gp, PairCallback task) {
        key = k;
        limit = l;
        geoParams = gp;
        callback = task;
    }

    @Override
    public void onSuccess(String u) {
        try {
            ApiRequests.arrangeForEvent(u, key, ProtocolApi.getDeviceId(), limit,
                    geoParams, callback);
        } catch (com.renrelor.core.b.d e) {
            e.printStackTrace();
            callback.onError(new com.renrelor.core.b.e(e));
        } catch (IOException e) {
            e.printStackTrace();
            callback.onError(new com.renrelor.core.b.e(e));
        } catch (JSONException e) {
            e.printStackTrace();
            callback.onError(new com.renrelor.core.b.e(e));
        }
    }

    @Override
    public void onFailure() {
        callback.fail();
    }
}
