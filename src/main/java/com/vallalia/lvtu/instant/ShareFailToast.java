/*
 * Shows a short share-failure toast on the listener's fragment activity; ShareListener.onError
 * posts it through the fragment handler.
 */
package com.vallalia.lvtu.instant;

import com.vallalia.lvtu.utils.ToastUtils;

class ShareFailToast implements Runnable {
    final ShareListener listener;

    ShareFailToast(ShareListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        ToastUtils.showShort(listener.fragment.getActivity(), "图片分享失败");
    }
}
