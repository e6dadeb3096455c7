/*
 * Handles messages sent to the handler that PhotoLibraryFragment.update passes to
 * SpaceFitManager.queryLastModifyTime. Message code 1 attaches the empty view and starts loading
 * photos. Any other code hides the loading cover and shows a network-error text.
 */
package com.vallalia.lvtu.fragment;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

class PhotoLibHandler extends Handler {
    final PhotoLibraryFragment fragment;

    PhotoLibHandler(PhotoLibraryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        Log.i("PhotoLibFragment", "handleMessage");
        if (msg.what == 1) {
            fragment.gridView.setEmptyView(fragment.emptyView);
            fragment.loadPhotos();
        } else {
            fragment.loadingView.setVisibility(View.GONE);
            fragment.emptyView.setText("网络异常，请稍后再试");
        }
    }
}
