/*
 * Builds a JSON body naming the resolved user id as both visitor and visited, then posts it with
 * the result going to the wrapped callback.
 */
package com.vallalia.lvtu.protocol;

import android.util.Log;

import com.vallalia.lvtu.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

final class UserInfoCallback extends ObjectCallback<String> {
    final ObjectCallback delegate;

    UserInfoCallback(final ObjectCallback oc) {
        delegate = oc;
    }

    @Override
    public void onSuccess(String playerName) {
        JSONObject json = new JSONObject();
        try {
            json.put("visitUserId", playerName);
            // 当前用户与被访者一致
            json.put("visitedUserId", playerName);
        } catch (JSONException e1) {
            // If the body cannot be built, the wrapped exception is delivered and the return skips
            // the post.
            Logger.error("Exception", Log.getStackTraceString(e1));
            delegate.deliverResult(new com.renrelor.core.b.e(e1));
            return;
        }
        ApiRequests.postJsonWithResult(json, ApiEndpoint.GET_USER_INFO, delegate);
    }

    @Override
    public void onFailure() {
        delegate.fail();
    }
}
