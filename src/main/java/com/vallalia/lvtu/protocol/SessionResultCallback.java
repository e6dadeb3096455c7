/*
 * Forwards the outcome of a DynamicFeed request to the delegate of the given JsonQueryCallback:
 * success posts the feed to it, and failure calls its fail().
 */
package com.vallalia.lvtu.protocol;

import com.vallalia.lvtu.model.DynamicFeed;

class SessionResultCallback extends ObjectCallback<DynamicFeed> {
    final JsonQueryCallback session;

    SessionResultCallback(JsonQueryCallback session) {
        this.session = session;
    }

    @Override protected void onSuccess(DynamicFeed result) {
        session.delegate.postSuccess(result);
    }

    @Override protected void onFailure() {
        session.delegate.fail();
    }
}
