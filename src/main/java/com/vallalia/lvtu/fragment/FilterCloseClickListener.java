/*
 * Closes the city filter popup from its close icon, logging a statistics event first; it does
 * nothing if the fragment has no popup.
 */
package com.vallalia.lvtu.fragment;

import android.view.View;

import com.baidu.mobstat.StatService;

class FilterCloseClickListener implements View.OnClickListener {
    private final PhotoAlbumFragment fragment;

    FilterCloseClickListener(PhotoAlbumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.filterPopup != null) {
            StatService.onEvent(fragment.getActivity(), "428", "地点相册-地点筛选弹窗-关闭-点击");
            fragment.filterPopup.dismiss();
        }
    }
}
