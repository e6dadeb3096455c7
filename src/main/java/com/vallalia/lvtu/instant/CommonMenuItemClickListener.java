/*
 * Options-menu click listener for InstantFragment: each click opens Navigator's destination screen
 * for a result and logs stats event (2, 66). It returns true so the click counts as handled.
 */
package com.vallalia.lvtu.instant;

import android.view.MenuItem;

class CommonMenuItemClickListener implements MenuItem.OnMenuItemClickListener {
    final InstantFragment owner;

    CommonMenuItemClickListener(InstantFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        Navigator.openDestinationForResult(owner);
        InstantStats.logEvent(2, 66);
        return true;
    }
}
