/*
 * Submits an event arrangement through ApiRequests.arrangeForEventWithItems. It sends a key, a
 * parameter map and two collections of items for the received user id and device id, and that call
 * reports to the pair callback. Checked exceptions thrown while the request is made are logged and
 * turned into onError calls, and onFailure fails the callback.
 */
package com.vallalia.lvtu.protocol;

import android.util.Log;

import java.io.IOException;
import java.util.Collection;
import java.util.Map;

import org.json.JSONException;

import com.vallalia.lvtu.utils.Logger;

final class MultiParamCallTask extends ObjectCallback<String> {
    final String key;
    final Map params;
    final Collection items;
    final Collection extraItems;
    final PairCallback callback;

    MultiParamCallTask(String k, Map p, Collection i, Collection ei,
                       PairCallback task) {
        key = k;
        params = p;
        items = i;
        extraItems = ei;
        callback = task;
    }

    @Override
    public void onSuccess(String u) {
        try {
            ApiRequests.arrangeForEventWithItems(u, key, ProtocolApi.getDeviceId(),
                    params, items, extraItems, callback);
        } catch (com.renrelor.core.b.d e) {
            // The full stack trace is logged through Logger, then the wrapped exception goes to
            // onError, so the request still ends in a callback.
            Logger.error("Exception", Log.getStackTraceString(e));
            callback.onError(new com.renrelor.core.b.e(e));
        } catch (IOException e) {
            Logger.error("Exception", Log.getStackTraceString(e));
            callback.onError(new com.renrelor.core.b.e(e));
        } catch (JSONException e) {
            Logger.error("Exception", Log.getStackTraceString(e));
            callback.onError(new com.renrelor.core.b.e(e));
        }
    }

    @Override
    public void onFailure() {
        callback.fail();
    }
}
