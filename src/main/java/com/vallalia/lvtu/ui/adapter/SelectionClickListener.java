/*
 * Works like PositionClickListener, but only in selection mode, and it uses position directly as
 * the group index. A complete group empties every group that has the same total size, an
 * incomplete group is filled, and then postRefresh and the change listener run.
 */
package com.vallalia.lvtu.ui.adapter;

import android.view.View;

import com.vallalia.lvtu.dao.utils.ExperiencePhotoUtils;
import com.vallalia.lvtu.model.DayPhotos;

class SelectionClickListener implements View.OnClickListener {
	final int position;
	final PhotoGridAdapter3 owner;

	SelectionClickListener(PhotoGridAdapter3 owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (owner.selectionMode) {
			DayPhotos group = owner.getGroup(position);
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
}
