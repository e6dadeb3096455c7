/*
 * Menu click handler that opens the profile screen and logs a stats event under second index 1. It
 * returns true so the click is consumed.
 */
package com.vallalia.lvtu.instant;

import android.view.MenuItem;

class MessageMenuClickListener implements MenuItem.OnMenuItemClickListener {

    final MessageFragment fragment;

    MessageMenuClickListener(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        Navigator.openProfile(fragment.getActivity());
        InstantStats.logEvent(42);
        return true;
    }
}
