/*
 * Once the user id is known, calls getAd with it and the terminal id, and lets that call answer
 * the wrapped callback. A failed id lookup fails the wrapped callback.
 */
package com.vallalia.lvtu.protocol;

final class UserIdDelegateCallback extends ObjectCallback<String> {
    final ObjectCallback delegate;

    UserIdDelegateCallback(final ObjectCallback callback) {
        this.delegate = callback;
    }

    @Override
    public void onSuccess(String playerName) {
        ApiRequests.getAd(playerName, ProtocolApi.getDeviceId(), delegate);
    }

    @Override
    public void onFailure() {
        delegate.fail();
    }
}
