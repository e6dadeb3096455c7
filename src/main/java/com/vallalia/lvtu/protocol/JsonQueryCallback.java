/*
 * Queries the message info list for the resolved user id, using the type and starting record id
 * captured at construction. The answer comes back through a SessionResultCallback that holds this
 * instance, while errors go to the wrapped callback.
 */
package com.vallalia.lvtu.protocol;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;

final class JsonQueryCallback extends ObjectCallback<String> {
    final int type;
    final long recordId;
    final ObjectCallback delegate;

    JsonQueryCallback(final int type, final long startId, final ObjectCallback oc) {
        this.type = type;
        recordId = startId;
        this.delegate = oc;
    }

    @Override
    public void onSuccess(String val) {
        try {
            // Both checked exceptions below are handled the same way: printed, wrapped and
            // delivered to the wrapped callback rather than thrown.
            ApiRequests.getMessageInfoList(val, type, recordId, new SessionResultCallback(this));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            delegate.deliverResult(new com.renrelor.core.b.e(e));
        } catch (JSONException e) {
            e.printStackTrace();
            delegate.deliverResult(new com.renrelor.core.b.e(e));
        }
    }

    @Override
    public void onFailure() {
        delegate.fail();
    }
}
