/*
 * Asks for the new message count by posting the received user id as both the visiting and the
 * visited user; the callback gets the result or a failure.
 */
package com.vallalia.lvtu.protocol;

final class MessageCountTask extends ObjectCallback<String> {
    final ObjectCallback callback;

    MessageCountTask(ObjectCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(String user) {
        ApiPost.MessageCountPost p = new ApiPost.MessageCountPost();
        p.setVisitUserId(user);
        p.setVisitedUserId(user);

        ApiRequests.postRequestWithResult(p, ApiEndpoint.NEW_MESSAGE_COUNT, callback);
    }

    @Override
    public void onFailure() {
        callback.fail();
    }
}
