/*
 * Handles clicks in InstantFragment's popup photo menu. The icon1 item starts CameraActivity with
 * the fragment's cameraRequestCode, and icon2 opens PhotoSelectFragment in ContainerActivity with
 * code 18. Each logs a Baidu Mobstat event. Starting through the fragment routes results to
 * InstantFragment.onActivityResult, which uploads the chosen images.
 */
package com.vallalia.lvtu.instant;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.ContainerActivity;
import com.vallalia.lvtu.fragment.PhotoSelectFragment;

class InstantMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    final InstantFragment owner;

    InstantMenuItemClickListener(InstantFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.icon1:
                Intent intent = new Intent(owner.getActivity(), CameraActivity.class);
                owner.startActivityForResult(intent, owner.cameraRequestCode);
                StatService.onEvent(owner.getActivity(), "570", "时景相机-弹出菜单点击拍照次数");
                break;
            case android.R.id.icon2:
                intent = new Intent(owner.getActivity(), ContainerActivity.class);
                intent.putExtra("activity_content", PhotoSelectFragment.class.getName());
                intent.putExtra("from", "earth");
                owner.startActivityForResult(intent, 18);
                StatService.onEvent(owner.getActivity(), "571", "时景相机-弹出菜单点击从相册选择次数");
                break;
        }
        // True is returned for every item, matched or not, so the popup treats the click as
        // handled.
        return true;
    }
}
