/*
 * Sends a keyword address search as a JSON body holding the user id, optional coordinates and the
 * keyword; the given callback receives the result or a failure.
 */
package com.vallalia.lvtu.protocol;

import org.json.JSONException;
import org.json.JSONObject;

final class AddressKeywordTask extends ObjectCallback<String> {
    final ObjectCallback callback;
    final String longitude;
    final String latitude;
    final String keyWord;

    AddressKeywordTask(ObjectCallback callback, String longitude, String latitude, String keyWord) {
        this.callback = callback;
        this.longitude = longitude;
        this.latitude = latitude;
        this.keyWord = keyWord;
    }

    @Override
    protected void onSuccess(String u) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", u);
            // Coordinates are optional: a null longitude or latitude is left out of the JSON
            // rather than sent.
            if (longitude != null) {
                jsonObject.put("longitude", longitude);
            }
            if (latitude != null) {
                jsonObject.put("latitude", latitude);
            }
            jsonObject.put("keyWord", keyWord);
        } catch (JSONException e) {
            e.printStackTrace();
            callback.fail();
            return;
        }
        ApiRequests.postJsonWithResult(jsonObject, ApiEndpoint.ADDRESSLIST_BY_KEYWORD, callback);
    }

    @Override
    protected void onFailure() {
        callback.fail();
    }
}
