/*
 * Links a group member id to the user id received in onSuccess by posting to the bind endpoint.
 * The task callback receives the outcome, or fail() if onFailure runs.
 */
package com.vallalia.lvtu.protocol;

final class BindShareUserTask extends ObjectCallback<String> {

    final TaskCallback callback;

    final long groupMemberId;

    BindShareUserTask(TaskCallback cb, long gi) {
        callback =cb;
        groupMemberId = gi;
    }

    @Override
    protected void onSuccess(String u) {
        ApiPost.BindShareUserPost p = new ApiPost.BindShareUserPost();
        p.setUserId(u);
        p.setGroupMemberId(groupMemberId);
        ApiRequests.postRequest(p, ApiEndpoint.BIND_USER, callback);
    }

    @Override
    protected void onFailure() {
        callback.fail();
    }
}
