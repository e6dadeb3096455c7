/*
 * Runs the same city-wide select-or-clear toggle as the header text tap, but in any mode;
 * getSectionView binds it. Its position is a list position, which getPartitionIndex turns into a
 * group index before use.
 */
package com.vallalia.lvtu.ui.adapter;

import android.view.View;

import com.vallalia.lvtu.dao.utils.ExperiencePhotoUtils;
import com.vallalia.lvtu.model.DayPhotos;

class GroupClickListener implements View.OnClickListener {
    final PhotoGridAdapter2 adapter;
    final int position;

    GroupClickListener(PhotoGridAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        int groupIndex = adapter.getPartitionIndex(position);
        DayPhotos dayPhotos = adapter.getGroup(groupIndex);
        String group = dayPhotos.getTitle();
        int cityCount = adapter.getCityCount(group);
        int currentCount = adapter.countPhotos(group);
        // 获取选择的照片数目
        for (DayPhotos day : adapter.groups) {
            currentCount = day.getTitle().equals(group) ? currentCount + day.getPhotos().size() : currentCount;
        }
        // When the city total is above the counted selection, every group with this title is
        // filled; otherwise every one of them is emptied.
        if (cityCount > currentCount) {
            adapter.assignPhotos(dayPhotos.getTitle(), ExperiencePhotoUtils.getPhotosGroupedByDate(dayPhotos.getTitle()));
        } else {
            for (DayPhotos day : adapter.groups) {
                if (day.getTitle().equals(dayPhotos.getTitle())) {
                    day.getPhotos().clear();
                }
            }
        }
        // notifyLater defers the redraw, so the change listener below runs before the grid
        // refreshes.
        adapter.notifyLater();
        if (adapter.changeListener != null) {
            adapter.changeListener.onDataChanged();
        }
    }
}
