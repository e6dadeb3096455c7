/*
 * Posts an event rearrangement request as JSON once the user id is resolved. The body always
 * carries the user id and terminal id. Coordinate fields and dataType 1 are added only when a
 * point was given.
 */
package com.vallalia.lvtu.protocol;

import android.util.Log;

import com.vallalia.lvtu.model.GeoPoint2;
import com.vallalia.lvtu.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

final class RearrangeEventCallback extends ObjectCallback<String> {
    final GeoPoint2 coord;
    final TaskCallback callback;

    RearrangeEventCallback(final GeoPoint2 coord, final TaskCallback callback) {
        this.coord = coord;
        this.callback = callback;
    }

    @Override
    public void onSuccess(String playerName) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", playerName);
            json.put("deviceId", ProtocolApi.getDeviceId());
            // With a null point, only userId and deviceId are sent and no dataType field appears.
            if (coord != null) {
                json.put("latitude", coord.longitude);
                json.put("longitude", coord.latitude);
                json.put("dataType", 1);
            }
        } catch (JSONException e1) {
            Logger.error("Exception", Log.getStackTraceString(e1));
            callback.deliverResult(new com.renrelor.core.b.e(e1));
        }
        ApiRequests.postJson(json, ApiEndpoint.REARRANGE_FOR_EVENT, callback);
    }

    @Override
    public void onFailure() {
        callback.fail();
    };
}
