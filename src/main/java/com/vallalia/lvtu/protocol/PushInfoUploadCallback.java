/*
 * Once the user id resolves, posts which push message was opened (its id, label and type) with
 * that user id to the open-push endpoint. The wrapped callback hears the outcome, and gets fail()
 * if the user could not be resolved.
 */
package com.vallalia.lvtu.protocol;

/**
 * Reports that a push message was opened.
 */
final class PushInfoUploadCallback extends ObjectCallback<String> {
    final TaskCallback callback;
    final String pushId;
    final String label;
    final int type;

    PushInfoUploadCallback(TaskCallback callback, String pushId, String label, int type) {
        this.callback = callback;
        this.pushId = pushId;
        this.label = label;
        this.type = type;
    }

    @Override
    protected void onSuccess(String user) {
        ApiPost.PushInfoPost p = new ApiPost.PushInfoPost();
        p.setUserId(user);
        p.setPushId(pushId);
        p.setLabel(label);
        p.setType(type);
        ApiRequests.postRequest(p, ApiEndpoint.UPLOAD_OPEN_PUSHINFO, callback);
    }

    @Override
    protected void onFailure() {
        callback.fail();
    }
}
