/*
 * Key listener for a TabHost that passes keys other than navigation keys to its content view.
 */
package com.vallalia.lvtu.ui.view;

import android.view.KeyEvent;
import android.view.View;

class TabHostFallbackKeyListener implements View.OnKeyListener {
    final TabHost tabHost;

    TabHostFallbackKeyListener(TabHost tabHost) {
        this.tabHost = tabHost;
    }

    public boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean handled = false;
        // D-pad and Enter or center keys return false, so the tab row's own focus handling deals
        // with them.
        switch (keyCode) {
        case KeyEvent.KEYCODE_DPAD_LEFT:
        case KeyEvent.KEYCODE_DPAD_RIGHT:
        case KeyEvent.KEYCODE_DPAD_UP:
        case KeyEvent.KEYCODE_DPAD_DOWN:
        case KeyEvent.KEYCODE_ENTER:
        case KeyEvent.KEYCODE_DPAD_CENTER:
            // navigation keys are not forwarded to the content
            handled = false;

            break;
        default:
            // Focus moves into the content before the key is dispatched, so a focused view there
            // receives it; that dispatch's result is returned.
            tabHost.contentView.requestFocus(View.FOCUS_FORWARD);
            handled = tabHost.contentView.dispatchKeyEvent(event);
        }
        return handled;
    }
}
