/*
 * Turns a resolved user id into a bind-list request whose result goes straight to the wrapped
 * callback. If the id lookup fails, that callback fails instead.
 */
package com.vallalia.lvtu.protocol;

final class BindListCallback extends ObjectCallback<String> {
    final ObjectCallback delegate;

    BindListCallback(final ObjectCallback callback) {
        this.delegate = callback;
    }

    @Override
    public void onSuccess(String playerName) {
        ApiPost.BindListPost post = new ApiPost.BindListPost();
        post.setUserId(playerName);

        ApiRequests.postRequestWithResult(post, ApiEndpoint.GET_BINDLIST, delegate);

    }

    @Override
    public void onFailure() {
        delegate.fail();
    }
}
