/*
 * Closes the host activity as soon as Back is pressed down on the album view.
 */
package com.vallalia.lvtu.fragment;

import android.view.KeyEvent;
import android.view.View;

class AlbumKeyListener implements View.OnKeyListener {
    final AlbumFragment fragment;

    AlbumKeyListener(AlbumFragment albumFragment) {
        fragment = albumFragment;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            fragment.getActivity().finish();
            // Returning false leaves the event unconsumed, so other handlers still receive it.
            return false;
        }
        return false;
    }
}
