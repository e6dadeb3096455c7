/*
 * Requests suggested addresses near a point by posting a JSON body with the user id, longitude,
 * latitude and num; the callback gets the result or a failure.
 */
package com.vallalia.lvtu.protocol;

import org.json.JSONException;
import org.json.JSONObject;

final class SuggestedAddressTask extends ObjectCallback<String> {
    final ObjectCallback callback;
    final String longitude;
    final String latitude;
    final int num;

    SuggestedAddressTask(ObjectCallback callback, String longitude, String latitude, int num) {
        this.callback = callback;
        this.longitude = longitude;
        this.latitude = latitude;
        this.num = num;
    }

    @Override
    protected void onSuccess(String u) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", u);
            // Unlike the keyword search, coordinates are always put; org.json's put with a null
            // value removes the key, so a null coordinate is simply absent.
            jsonObject.put("longitude", longitude);
            jsonObject.put("latitude", latitude);
            jsonObject.put("num", num);
        } catch (JSONException e) {
            // A JSON error fails the callback and skips the request.
            e.printStackTrace();
            callback.fail();
            return;
        }
        ApiRequests.postJsonWithResult(jsonObject, ApiEndpoint.SUGGESTED_ADDRESS_LIST, callback);
    }

    @Override
    protected void onFailure() {
        callback.fail();
    }
}
