/*
 * Re-enables the send-code button; SendCodeCallback.onFailure posts it to the fragment's handler
 * after a failed request.
 */
package com.vallalia.lvtu.fragment;

class EnableButtonRunnable implements Runnable {
    final SendCodeCallback callback;

    EnableButtonRunnable(SendCodeCallback father) {
        callback = father;
    }

    @Override
    public void run() {
        callback.fragment.sendCodeButton.setEnabled(true);
    }
}
