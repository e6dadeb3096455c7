/*
 * Toggles a whole day group from a list position, which is mapped to its partition's group. When
 * that group is complete, every group with the same total size is emptied; otherwise fillGroup
 * loads the experience photos for that size. postRefresh then runs and the change listener is
 * told.
 */
package com.vallalia.lvtu.ui.adapter;

import android.view.View;

import com.vallalia.lvtu.dao.utils.ExperiencePhotoUtils;
import com.vallalia.lvtu.model.DayPhotos;

class PositionClickListener implements View.OnClickListener {
	final int position;
	final PhotoGridAdapter3 owner;

	PositionClickListener(PhotoGridAdapter3 owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		int groupIndex = owner.getPartitionIndex(position);
		DayPhotos group = owner.getGroup(groupIndex);
		if (owner.isGroupComplete(group.getTotalSize())) {
			for (DayPhotos item : owner.groups) {
				if (item.getTotalSize() == group.getTotalSize()) {
					item.getPhotos().clear();
				}
			}
		} else {
			owner.fillGroup(ExperiencePhotoUtils.getExperiencePhotos(group.getTotalSize()), group.getTotalSize());
		}
		owner.postRefresh();
		if (owner.listener != null) {
			owner.listener.onChanged();
		}
	}
}
