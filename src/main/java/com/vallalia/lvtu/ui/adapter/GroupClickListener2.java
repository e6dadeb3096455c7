/*
 * Handles a tap on a day's sub-header in selection mode by selecting or clearing that whole day at
 * once. A day counts as fully selected when its selection map holds as many entries as getCount.
 * If it is not full, the day's photos are loaded and filled in; otherwise the day is cleared.
 */
package com.vallalia.lvtu.ui.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.vallalia.lvtu.dao.utils.ExperiencePhotoUtils;
import com.vallalia.lvtu.model.DayPhotos;
import com.vallalia.lvtu.model.PhotoShow;

import java.util.List;
import java.util.Map;

// 选择模式下点击分组头：未全选时从数据库读取该天的照片全选，否则清空该天的选择
class GroupClickListener2 implements OnClickListener {
    private final PhotoGridAdapter3 owner;
    private final int position;

    GroupClickListener2(PhotoGridAdapter3 owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (owner.selectionMode) {
            DayPhotos group = owner.getGroup(position);
            if (group.getPhotos().size() < group.getCount()){
                List<Map<String, PhotoShow>> groupPhotos = ExperiencePhotoUtils.getExperiencePhotosOnDate(group.getTotalSize(),group.getStartTime());
                owner.fillGroupByPoi(groupPhotos, group.getTotalSize(),group.getStartTime());
            }
            else {
                for (DayPhotos g : owner.groups) {
                    // Groups are matched on both getTotalSize and getStartTime, so every group
                    // sharing that pair is cleared, not only the tapped one.
                    if (g.getTotalSize() == group.getTotalSize() && g.getStartTime() == group.getStartTime()) {
                        g.getPhotos().clear();
                    }
                }
            }
            owner.postRefresh();
            if (owner.listener != null) {
                owner.listener.onChanged();
            }
        }
    }
}
