/*
 * Finishes the hosting activity when the back key (keyCode 4, KEYCODE_BACK) goes down (action 0,
 * ACTION_DOWN) on the root view. Returning false leaves the event unconsumed.
 */
package com.vallalia.lvtu.fragment;

import android.view.KeyEvent;
import android.view.View;

class BackKeyListener2 implements View.OnKeyListener {
    final TravelAlbumFragment fragment;

    BackKeyListener2(TravelAlbumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == 4 && event.getAction() == 0) {
            this.fragment.getActivity().finish();
        }
        return false;
    }
}
