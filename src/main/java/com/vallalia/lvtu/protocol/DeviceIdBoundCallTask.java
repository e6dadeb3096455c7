/*
 * Passes the received user id and the device id to ApiRequests.setMessageInfo, which reports to
 * the task callback; onFailure fails that callback without making a request.
 */
package com.vallalia.lvtu.protocol;

/**
 * 需要用户号和设备号的请求任务
 *
 */
final class DeviceIdBoundCallTask extends ObjectCallback<String> {
    final TaskCallback callback;

    /**
     *
     * @param task 请求结果回调
     */
    DeviceIdBoundCallTask(TaskCallback task) {
        callback = task;
    }

    @Override
    public void onSuccess(String u) {
        ApiRequests.setMessageInfo(u, ProtocolApi.getDeviceId(), callback);
    }

    @Override
    public void onFailure() {
        callback.fail();
    }
}
