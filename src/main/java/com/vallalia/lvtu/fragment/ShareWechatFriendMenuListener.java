/*
 * Menu action for sharing to a WeChat friend. It clears shareToMoments so the later update()
 * callback takes the friend branch, then returns the result of the share call.
 */
package com.vallalia.lvtu.fragment;

import android.view.MenuItem;

import com.vallalia.lvtu.share.ShareManager;

class ShareWechatFriendMenuListener implements MenuItem.OnMenuItemClickListener {
    final TravelDetailFragment fragment;

    ShareWechatFriendMenuListener(TravelDetailFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        fragment.shareToMoments = false;
        return ShareManager.shareTravelToWeChat(fragment, fragment.album, null, fragment.shareToMoments);
    }
}
