/*
 * Menu action for sharing to WeChat Moments. It sets the fragment's shareToMoments flag before
 * starting the share; update() reads that flag later to take the Moments branch.
 */
package com.vallalia.lvtu.fragment;

import android.view.MenuItem;

import com.vallalia.lvtu.share.ShareManager;

class ShareMomentsMenuListener implements MenuItem.OnMenuItemClickListener {
    final TravelDetailFragment fragment;

    ShareMomentsMenuListener(TravelDetailFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        fragment.shareToMoments = true;
        // The result of the share call is returned as the click result.
        return ShareManager.shareTravelToWeChat(fragment, fragment.album, null, fragment.shareToMoments);
    }
}
