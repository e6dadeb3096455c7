/*
 * Posted from the fragment's event callback when a type 12 event reports event 2. It shows a long
 * success toast on the fragment's activity.
 */
package com.vallalia.lvtu.fragment;

import com.vallalia.lvtu.utils.ToastUtils;

class DeleteSuccessToast implements Runnable {
    final TravelDetailFragment fragment;

    DeleteSuccessToast(TravelDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        ToastUtils.showLong(fragment.getActivity(), "删除成功");

    }
}
