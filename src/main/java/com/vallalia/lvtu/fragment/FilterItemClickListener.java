/*
 * Handles a tap on a city in the filter grid: it scrolls the album list to that city's section and
 * closes the popup.
 */
package com.vallalia.lvtu.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.baidu.mobstat.StatService;

class FilterItemClickListener implements AdapterView.OnItemClickListener {
    private final PhotoAlbumFragment fragment;

    FilterItemClickListener(PhotoAlbumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view,
                            int position, long id) {
        StatService.onEvent(fragment.getActivity(), "429", "地点相册-地点筛选结果-点击");

        // position indexes cityEntries directly, which matches because the grid's SimpleAdapter is
        // built on that same list after the home and frequent-place entries were removed.
        String city = fragment.cityEntries.get(position).get("city");
        fragment.listView.setSelection(fragment.findPositionOfCity(city));
        fragment.filterPopup.dismiss();
    }
}
