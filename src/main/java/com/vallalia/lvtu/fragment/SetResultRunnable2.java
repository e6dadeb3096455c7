/*
 * Hands the publish page's result data back with result code 200 and finishes the activity. It is
 * posted from onActivityResult, so it runs as a later handler message.
 */
package com.vallalia.lvtu.fragment;

import android.content.Intent;

class SetResultRunnable2 implements Runnable {
    final TravelAlbumFragment fragment;
    final Intent resultData;

    SetResultRunnable2(TravelAlbumFragment fragment, Intent intent) {
        this.fragment = fragment;
        this.resultData = intent;
    }

    @Override
    public void run() {
        this.fragment.getActivity().setResult(200, this.resultData);
        this.fragment.getActivity().finish();
    }
}
