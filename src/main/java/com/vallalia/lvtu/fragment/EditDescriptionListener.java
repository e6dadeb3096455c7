/*
 * Menu handler for the edit-description item. It logs the click and opens ContainerActivity
 * hosting EditPhotoFragment, passing the current photo and album as extras.
 */
package com.vallalia.lvtu.fragment;

import android.content.Intent;
import android.view.MenuItem;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.ContainerActivity;

class EditDescriptionListener implements MenuItem.OnMenuItemClickListener {
    final PhotoDetailFragment fragment;

    EditDescriptionListener(PhotoDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        StatService.onEvent(fragment.getActivity(), "游记", "照片详情界面-更多界面-编辑描述按钮-点击", 129);
        Intent intent = new Intent(fragment.getActivity(), ContainerActivity.class);
        intent.putExtra("activity_content",
                EditPhotoFragment.class.getName());
        intent.putExtra("Photo", fragment.photo);
        intent.putExtra("Album", fragment.album);
        // Started with requestEditCode so PhotoDetailFragment.onActivityResult can take the edited
        // photo from the "Photo" extra and redraw the labels.
        fragment.startActivityForResult(intent, fragment.requestEditCode);
        return false;
    }
}
