/*
 * Posted from the fragment's event callback when a type 12 event reports event 3. It shows a long
 * failure toast on the fragment's activity.
 */
package com.vallalia.lvtu.fragment;

import com.vallalia.lvtu.utils.ToastUtils;

class DeleteFailureToast implements Runnable {
    final TravelDetailFragment fragment;

    DeleteFailureToast(TravelDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        ToastUtils.showLong(fragment.getActivity(), "删除失败");
    }
}
