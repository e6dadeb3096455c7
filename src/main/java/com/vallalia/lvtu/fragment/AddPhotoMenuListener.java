/*
 * Menu action that opens the publish screen for the fragment's current album and records a
 * statistics event. When no album is loaded, the click does nothing.
 */
package com.vallalia.lvtu.fragment;

import android.view.MenuItem;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.utils.PublishNavigator;

class AddPhotoMenuListener implements MenuItem.OnMenuItemClickListener {

    final TravelDetailFragment fragment;

    AddPhotoMenuListener(TravelDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (fragment.album != null) {
            PublishNavigator.openPublishForAlbum(fragment, fragment.album);
            StatService.onEvent(fragment.getActivity(), "107", "游记-游记详情界面-更多弹出界面-添加照片按钮-点击");
        }
        // Returning false lets the menu go on with its normal handling of the item.
        return false;
    }
}
