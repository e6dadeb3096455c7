/*
 * Runs on the fragment's handler after LoadAlbumTask and builds the album screen. It reads the
 * city list, the unassigned photo query and the per-location photo groups, builds the filter
 * popup, then creates the grid adapter and wires the selection observer, data-change and browse
 * listeners. Anything that touches adapter, photoGroups or filterPopup assumes this has already
 * run.
 */
package com.vallalia.lvtu.fragment;

import android.view.View;

import com.vallalia.lvtu.dao.utils.ExperiencePhotoUtils;
import com.vallalia.lvtu.ui.adapter.PhotoGridAdapter2;

class AlbumLoadedRunnable implements Runnable {
    final LoadAlbumTask task;

    AlbumLoadedRunnable(LoadAlbumTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.fragment.cityEntries = ExperiencePhotoUtils.getCityNameList();

        task.fragment.photoCursor = ExperiencePhotoUtils
                .getUnassignedPhotoQuery();

        task.fragment.photoGroups = ExperiencePhotoUtils.getPhotoLocations();

        // showFilterPopup needs cityEntries set and removes the home and frequent-place entries
        // from it in place, so the adapter built next receives that trimmed list.
        task.fragment.showFilterPopup();

        task.fragment.adapter = new PhotoGridAdapter2(task.fragment, task.fragment.photoGroups,
                task.fragment.localCity, task.fragment.cityEntries, task.fragment.photoCursor);
        task.fragment.adapter.addDataObserver(task.fragment.selectionObserver);

        task.fragment.listView.setAdapter(task.fragment.adapter);
        // Reapplies edit mode so an album opened with the edit extra starts with selection on.
        task.fragment.adapter.setEditMode(task.fragment.editMode);
        task.fragment.loadingCover.setVisibility(View.GONE);

        task.fragment.adapter.setOnDataChangeListener(task.fragment);

        if (task.fragment.footerText != null) {
            task.fragment.footerText
                    .setText(task.fragment.photoCursor.size() == 0 ? "相册中没有照片"
                            : task.fragment.photoCursor.size() + "张照片");
        }

        if (task.fragment.adapter.getCount() == 0) {
            task.fragment.emptyLayout.setVisibility(View.GONE);
        }

        // With at least one group, jumps to the last adapter position, e.g. 30 items selects
        // position 29.
        if (task.fragment.photoGroups != null && task.fragment.photoGroups.size() > 0) {
            task.fragment.listView.setSelection(task.fragment.adapter.getCount() - 1);
        }

        task.fragment.adapter.setOnBrowseListener(new PopupShowCallback(this));
    }
}
