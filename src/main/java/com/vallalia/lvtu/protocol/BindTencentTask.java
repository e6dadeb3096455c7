/*
 * Binds a third-party account by posting its access token, expiry time and openid together with
 * the received user id. The task callback gets the outcome of the post, and onFailure only fails
 * it.
 */
package com.vallalia.lvtu.protocol;

final class BindTencentTask extends ObjectCallback<String> {

    final TaskCallback callback;

    final String accessToken;

    final long expireTime;

    final String openid;

    BindTencentTask(TaskCallback cb, String at, long et, String oid) {
        this.callback = cb;
        this.accessToken = at;
        this.expireTime = et;
        this.openid = oid;
    }

    @Override
    protected void onSuccess(String user) {
        ApiPost.BindTencentPost p = new ApiPost.BindTencentPost();
        p.setAccessToken(accessToken);
        p.setExpireTime(expireTime);
        p.setOpenid(openid);
        p.setUserId(user);

        ApiRequests.postRequest(p, ApiEndpoint.BIND_TENCENT, callback);
    }

    @Override
    protected void onFailure() {
        callback.fail();
    }
}
