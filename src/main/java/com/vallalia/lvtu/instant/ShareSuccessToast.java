/*
 * Runnable posted by ShareListener.onSuccess through the fragment handler; it shows a short
 * success toast on the fragment's activity.
 */
package com.vallalia.lvtu.instant;

import com.vallalia.lvtu.utils.ToastUtils;

class ShareSuccessToast implements Runnable {
    final ShareListener listener;

    ShareSuccessToast(ShareListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        ToastUtils.showShort(listener.fragment.getActivity(),
                "图片分享成功");
    }
}
