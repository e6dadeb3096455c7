/*
 * Finishes the host activity of the bridge's WebFragment; WebNavigationBridge.onReset posts it to
 * the fragment's handler.
 */
package com.vallalia.lvtu.fragment;

class CloseWebRunnable implements Runnable {
    final WebNavigationBridge bridge;

    CloseWebRunnable(WebNavigationBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        bridge.fragment.getActivity().finish();
    }
}
