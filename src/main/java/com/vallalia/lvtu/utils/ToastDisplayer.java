/*
 * Shows the shared Toast with the text and duration last stored in ToastUtils, doing nothing until
 * ToastCreator has created it.
 */
package com.vallalia.lvtu.utils;

final class ToastDisplayer implements Runnable {

    @Override
    public void run() {
        if (ToastUtils.toast != null) {
            ToastUtils.toast.setDuration(ToastUtils.duration);
            ToastUtils.toast.setText(ToastUtils.text);
            ToastUtils.toast.show();
        }
    }
};
