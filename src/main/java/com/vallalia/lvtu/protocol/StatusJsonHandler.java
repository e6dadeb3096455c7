/*
 * Parses the message-list reply as JSON through the request's parser. A non-zero status calls
 * fail, and a zero status turns the whole object into a DynamicFeed for the callback.
 */
package com.vallalia.lvtu.protocol;

import com.vallalia.lvtu.api.response.JsonResponseParser;
import com.vallalia.lvtu.model.DynamicFeed;
import com.renrelor.core.exception.ParseException2;
import com.renrelor.core.exception.ProcessException;

import org.apache.http.HttpResponse;
import org.apache.http.RequestLine;
import org.json.JSONException;
import org.json.JSONObject;

final class StatusJsonHandler implements RequestCallback {
    final JsonResponseParser requestBean;
    final ObjectCallback callback;

    StatusJsonHandler(JsonResponseParser requestBean, ObjectCallback callback) {
        this.requestBean = requestBean;
        this.callback = callback;
    }

    @Override
    public void onFailure(RequestLine line, Exception e) {
        this.callback.deliverResult(new ProcessException(e));
    }

    @Override
    public void onSuccess(RequestLine line, HttpResponse response) {
        // requestBean is the parser built from the outgoing request data.
        JSONObject obj = LvtuHttpHelper.parseResponse(response, this.requestBean).getJson();
        try {
            // A non-zero status code means the server rejected the request
            if (obj.getJSONObject("bStatus").getInt("code") != 0) {
                this.callback.fail();
                return;
            }
            DynamicFeed result = DynamicFeed.fromJson(obj);
            this.callback.postSuccess(result);
        } catch (JSONException e) {
            e.printStackTrace();
            this.callback.deliverResult(new ParseException2(e));
        }
    }
}
