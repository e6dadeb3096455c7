/*
 * Handles taps on a header's text area. In edit mode it selects or clears, all at once, every day
 * group that shares the tapped group's title. Otherwise it hands off to the browse listener. When
 * the city's total from cityCounts is above the counted selection, each matching group is filled
 * from ExperiencePhotoUtils; otherwise their selection maps are emptied. The adapter then redraws
 * on a later pass of the message loop.
 */
package com.vallalia.lvtu.ui.adapter;

import android.view.View;

import com.vallalia.lvtu.dao.utils.ExperiencePhotoUtils;
import com.vallalia.lvtu.model.DayPhotos;

class GroupCheckListener implements View.OnClickListener {
    final PhotoGridAdapter2 adapter;
    final int position;

    GroupCheckListener(PhotoGridAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        // 添加点击事件处理
        if (adapter.editMode) {
            // position is the section number captured when the header was created, and it is used
            // directly as the group index.
            int groupIndex = position;
            DayPhotos dayPhotos = adapter.getGroup(groupIndex);
            String group = dayPhotos.getTitle();
            int cityCount = adapter.getCityCount(group);
            int currentCount = adapter.countPhotos(group);
            // 获取选择的照片数目
            for (DayPhotos day : adapter.groups) {
                currentCount = day.getTitle().equals(group) ? currentCount + day.getPhotos().size() : currentCount;
            }
            if (cityCount > currentCount) {
                adapter.assignPhotos(dayPhotos.getTitle(), ExperiencePhotoUtils.getPhotosGroupedByDate(dayPhotos.getTitle()));
            } else {
                for (DayPhotos day : adapter.groups) {
                    if (day.getTitle().equals(dayPhotos.getTitle())) {
                        day.getPhotos().clear();
                    }
                }
            }
            adapter.notifyLater();
            if (adapter.changeListener != null) {
                adapter.changeListener.onDataChanged();
            }
        } else {
            // selectListener is read without a null check, so setOnBrowseListener must be called
            // before any tap outside edit mode.
            adapter.selectListener.onBrowse();
        }
    }
}
