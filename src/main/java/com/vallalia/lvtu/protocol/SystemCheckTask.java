/*
 * Sends the fixed version and channel ids with the received user id as a JSON system check. The
 * reply goes to SystemCheckResultCallback, which updates the settings and runs this task's
 * callback.
 */
package com.vallalia.lvtu.protocol;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import com.vallalia.lvtu.utils.Logger;

final class SystemCheckTask extends ObjectCallback<String> {
    final TaskCallback callback;

    SystemCheckTask(TaskCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(String user) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("versionId", "60001035");
            jsonObject.put("channelId", "c1001");
            jsonObject.put("userId", user);
        } catch (JSONException e) {
            Logger.error("Exception", Log.getStackTraceString(e));
            callback.onError(new com.renrelor.core.b.e(e));
            return;
        }

        // The task callback is not passed here. The result callback reaches it through owner, and
        // its empty onFailure means a failed check never calls it.
        ApiRequests.postJsonWithResult(jsonObject, ApiEndpoint.SYSTEM_CHECK,
                new SystemCheckResultCallback(this));
    }

    @Override
    public void onFailure() {
        callback.fail();
    }
}
