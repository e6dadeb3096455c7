/*
 * Handles the shareYourAchievement web link. It stores the text after redirectUrl= as the
 * fragment's redirectUrl and opens ContainerActivity showing OptimizeController for a result.
 * Request code 8 makes WebFragment.onActivityResult post ReloadWebRunnable on RESULT_OK, and that
 * runnable loads the stored address.
 */
package com.vallalia.lvtu.fragment;

import android.content.Intent;
import android.net.Uri;

import com.vallalia.lvtu.ContainerActivity;

class ShareAchievementRunnable implements Runnable {
    final WebNavigationBridge bridge;
    final Uri uri;

    ShareAchievementRunnable(WebNavigationBridge bridge, Uri uri) {
        this.bridge = bridge;
        this.uri = uri;
    }

    @Override
    public void run() {
        bridge.fragment.redirectUrl = uri.getQuery().replace("redirectUrl=", "");
        Intent intent1 = new Intent(bridge.fragment.getActivity(), ContainerActivity.class);
        intent1.putExtra("activity_content", OptimizeController.class.getName());
        bridge.fragment.startActivityForResult(intent1, 8);
    }
}
