package com.vallalia.lvtu.protocol;

/**
 * Tells the server the push registration id to reach the resolved user by.
 */
final class RegIdUploadCallback extends ObjectCallback<String> {
    final TaskCallback callback;
    final String regId;

    RegIdUploadCallback(TaskCallback callback, String regId) {
        this.callback = callback;
        this.regId = regId;
    }

    @Override
    protected void onSuccess(String user) {
        ApiPost.RegIdPost p = new ApiPost.RegIdPost();
        p.setUserId(user);
        p.setRegId(regId);
        ApiRequests.postRequest(p, ApiEndpoint.UPLOAD_REGID, callback);
    }

    @Override
    protected void onFailure() {
        callback.fail();
    }
}
