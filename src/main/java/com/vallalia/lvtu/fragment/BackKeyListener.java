/*
 * Finishes the host activity on the back key's down event, so back leaves the whole screen;
 * returning false still lets the event reach other handlers.
 */
package com.vallalia.lvtu.fragment;

import android.view.KeyEvent;
import android.view.View;

class BackKeyListener implements View.OnKeyListener {
    private final PhotoAlbumFragment fragment;

    BackKeyListener(PhotoAlbumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            fragment.getActivity().finish();
        }

        return false;
    }
}
