/*
 * Sends the two stored flags with the received user id and device id to set comment or praise
 * reminders; the task callback gets the outcome.
 */
package com.vallalia.lvtu.protocol;

final class FlaggedDeviceIdCallTask extends ObjectCallback<String> {
    final boolean flagOne;
    final boolean flagTwo;
    final TaskCallback callback;

    FlaggedDeviceIdCallTask(boolean f1, boolean f2, TaskCallback task) {
        this.flagOne = f1;
        this.flagTwo = f2;
        callback = task;
    }

    @Override
    public void onSuccess(String u) {
        ApiRequests.commentOrPraiseRemind(u, ProtocolApi.getDeviceId(), flagOne, flagTwo, callback);
    }

    @Override
    public void onFailure() {
        callback.fail();
    }
}
