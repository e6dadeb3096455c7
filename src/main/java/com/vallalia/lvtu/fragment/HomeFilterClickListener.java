/*
 * Scrolls the album to the section titled "家" when the home shortcut in the filter popup is
 * tapped, then closes the popup; showFilterPopup attaches it only when the city list has such an
 * entry.
 */
package com.vallalia.lvtu.fragment;

import android.view.View;

import com.baidu.mobstat.StatService;

class HomeFilterClickListener implements View.OnClickListener {
    private final PhotoAlbumFragment fragment;

    HomeFilterClickListener(PhotoAlbumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        StatService.onEvent(fragment.getActivity(), "429", "地点相册-地点筛选结果-点击");
        fragment.listView.setSelection(fragment.findPositionOfCity("家"));
        if (fragment.filterPopup != null) {
            fragment.filterPopup.dismiss();
        }
    }
}
