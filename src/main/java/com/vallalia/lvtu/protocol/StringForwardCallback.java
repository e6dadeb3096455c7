/*
 * Relays a user id or a failure unchanged to the wrapped callback. fetchUserId uses it to return a
 * freshly obtained temporary id.
 */
package com.vallalia.lvtu.protocol;

final class StringForwardCallback extends ObjectCallback<String> {
    final ObjectCallback delegate;

    StringForwardCallback(final ObjectCallback oc) {
        delegate = oc;
    }

    @Override
    public void onSuccess(String playerName) {
        delegate.postSuccess(playerName);
    }

    @Override
    public void onFailure() {
        delegate.fail();
    }
}
