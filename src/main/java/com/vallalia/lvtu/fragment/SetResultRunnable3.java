/*
 * Posted when the publish screen returns 200: it hands that result intent to the host activity
 * with code 200 and closes the activity.
 */
package com.vallalia.lvtu.fragment;

import android.content.Intent;

class SetResultRunnable3 implements Runnable {

    final Intent intent;
    final AlbumFragment fragment;

    SetResultRunnable3(AlbumFragment albumFragment, Intent intent) {
        fragment = albumFragment;
        this.intent = intent;
    }

    @Override
    public void run() {
        fragment.getActivity().setResult(200, intent);
        fragment.getActivity().finish();
    }

}
