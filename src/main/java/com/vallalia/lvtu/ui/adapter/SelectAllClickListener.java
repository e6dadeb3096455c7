/*
 * Toggles select-all for one timeline group when its header is tapped. A partly selected group is
 * filled with every photo found in its time range, and a fully selected group is cleared. Each
 * branch logs a stat event, after which the list is refreshed later and the selection listener is
 * told.
 */
package com.vallalia.lvtu.ui.adapter;

import android.view.View;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.dao.utils.ExperiencePhotoUtils;
import com.vallalia.lvtu.model.DayPhotos;

class SelectAllClickListener implements View.OnClickListener {

    final TimelineAdapter adapter;
    final int position;

    SelectAllClickListener(TimelineAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        DayPhotos group = adapter.getGroup(position);
        // A selected count below the group count means partly selected, which includes nothing
        // selected.
        if (group.getPhotos().size() < group.getCount()) {//选中
            group.setPhotos(ExperiencePhotoUtils.getPhotosInDateRangeForCity(group.getStartTime(), group.getLastTime(), null));
            StatService.onEvent(adapter.fragment.getActivity(), "399", "时间视图-全选-点击");
        } else {//取消
            group.getPhotos().clear();
            StatService.onEvent(adapter.fragment.getActivity(), "400", "时间视图-取消-点击");
        }

        adapter.refreshLater();
        if (adapter.selectionListener != null)
            adapter.selectionListener.onSelectionChanged();
    }
}
