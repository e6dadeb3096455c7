/*
 * Handles clicks in the EarthFragment popup photo menu. The icon1 item starts CameraActivity with
 * request code 8, and icon2 opens ContainerActivity hosting PhotoSelectFragment with request code
 * 18. Each path then logs a Baidu Mobstat event.
 */
package com.vallalia.lvtu.instant;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.ContainerActivity;
import com.vallalia.lvtu.fragment.PhotoSelectFragment;

class EarthMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    final EarthFragment earthFragment;

    EarthMenuItemClickListener(EarthFragment earthFragment) {
        this.earthFragment = earthFragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.icon1:
                Intent intent = new Intent(earthFragment.getActivity(), CameraActivity.class);
                earthFragment.startActivityForResult(intent, 8);
                StatService.onEvent(earthFragment.getActivity(), "574", "地球相机-弹出菜单点击拍照次数");
                break;
            case android.R.id.icon2:
                intent = new Intent(earthFragment.getActivity(), ContainerActivity.class);
                intent.putExtra("activity_content", PhotoSelectFragment.class.getName());
                // The "from" extra is set to "earth" for the picker. Because the fragment starts
                // the activity, its result returns to that fragment's onActivityResult under code
                // 18.
                intent.putExtra("from", "earth");
                earthFragment.startActivityForResult(intent, 18);
                StatService.onEvent(earthFragment.getActivity(), "575", "地球相机-弹出菜单点击从相册选择次数");
                break;
        }
        // Returns true for any item, including ids not matched above, so the popup treats every
        // click as consumed.
        return true;
    }
}
