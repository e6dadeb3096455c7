/*
 * Completes a share: dismisses the second dialog and, unless re-authorization was started, shows a
 * success toast, sets RESULT_OK and finishes the activity.
 */
package com.vallalia.lvtu.fragment;

import android.app.Activity;

import com.vallalia.lvtu.utils.ToastUtils;

class ShareResultRunnable implements Runnable {

    private final ShareAuthCallback owner;
    private final boolean needReauth;

    ShareResultRunnable(ShareAuthCallback owner, boolean ret) {
        this.owner = owner;
        this.needReauth = ret;
    }

    @Override
    public void run() {
        if (owner.fragment.secondDialog != null)
            owner.fragment.secondDialog.dismiss();
        // While re-authorization is pending, the activity stays open to receive the auth result.
        if (!needReauth) {
            Activity activity = owner.fragment.getActivity();
            // getActivity returns null once the fragment is detached; the success steps are then
            // skipped.
            if (activity != null) {
                ToastUtils.showShort(activity, "分享成功");
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
        }
    }
}
