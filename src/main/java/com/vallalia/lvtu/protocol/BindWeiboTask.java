/*
 * Binds a third-party account by posting its access token and numeric uid with the received user
 * id; the callback receives the outcome.
 */
package com.vallalia.lvtu.protocol;

final class BindWeiboTask extends ObjectCallback<String> {

    final TaskCallback callback;

    final String accessToken;

    final String uid;

    BindWeiboTask(TaskCallback cb, String at, String uid) {
        this.callback = cb;
        this.accessToken = at;
        this.uid = uid;
    }

    @Override
    protected void onSuccess(String user) {
        ApiPost.BindWeiboPost p = new ApiPost.BindWeiboPost();
        p.setAccessToken(accessToken);
        // uid must be a decimal long; any other text throws NumberFormatException here and no
        // request is sent.
        p.setUid(Long.parseLong(uid));
        p.setUserId(user);

        ApiRequests.postRequest(p, ApiEndpoint.BIND_WEIBO, callback);
    }

    @Override
    protected void onFailure() {
        callback.fail();
    }
}
