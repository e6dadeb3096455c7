/*
 * Runs on the fragment's handler and fills AlbumFragment with the album query results. It builds
 * and attaches the grid adapter, hides the loading cover, scrolls to the last row and writes the
 * photo count into the footer.
 */
package com.vallalia.lvtu.fragment;

import android.view.View;

import com.vallalia.lvtu.dao.utils.ExperiencePhotoUtils;
import com.vallalia.lvtu.ui.adapter.PhotoGridAdapter;

class AlbumLoadRunnable implements Runnable {
	final LoadAlbumTask2 task;

	AlbumLoadRunnable(LoadAlbumTask2 loadAlbumTask2) {
		task = loadAlbumTask2;
	}

	@Override
	public void run() {

		task.fragment.albumGroups = ExperiencePhotoUtils.getUnlocatedPhotos();
		task.fragment.photos = ExperiencePhotoUtils.getUnlocatedPhotoQuery();

		task.fragment.adapter = new PhotoGridAdapter(task.fragment, task.fragment.albumGroups, task.fragment.photos);
		// Registering the observer lets adapter changes in edit mode refresh the selection title.
		task.fragment.adapter.registerDataSetObserver(task.fragment.observer);
		task.fragment.adapter.setSelectionMode(task.fragment.editMode);
		task.fragment.adapter.setSelectionListener(task.fragment);
		task.fragment.listView.setAdapter(task.fragment.adapter);

		task.fragment.loadingView.setVisibility(View.GONE);

		if (task.fragment.adapter == null || task.fragment.adapter.getCount() == 0) {
			task.fragment.emptyLayout.setVisibility(View.GONE);
		}

		// Runs only when at least one group exists, so the selection index is never computed from
		// an empty list.
		if(task.fragment.albumGroups!=null && task.fragment.albumGroups.size()>0){
			// Scroll to bottom immediately
			task.fragment.listView.setSelection(task.fragment.adapter.getCount() - 1);
		}

		if (task.fragment.footerText != null) {
			// Shows the count, such as 12 followed by the photo suffix, or the no-photos text when
			// the query is empty.
			task.fragment.footerText.setText(task.fragment.photos.size() == 0 ? "相册中没有照片" : task.fragment.photos.size() + "张照片");
		}
	}
}
