/*
 * Share callback that reports the outcome as a toast. It posts ShareSuccessToast or ShareFailToast
 * to the fragment's handler, so the toast runs on that handler's thread; the error message itself
 * is discarded.
 */
package com.vallalia.lvtu.instant;

import com.vallalia.lvtu.share.ShareCallback;

class ShareListener implements ShareCallback {
    final InstantShareFragment fragment;

    ShareListener(InstantShareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess() {
        fragment.getHandler().post(new ShareSuccessToast(this));
    }

    @Override
    public void onError(String message) {
        fragment.getHandler().post(new ShareFailToast(this));
    }
}
