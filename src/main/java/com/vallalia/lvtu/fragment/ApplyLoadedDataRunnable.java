/*
 * Applies loaded album data to the fragment. It queries section summaries and the photo cursor for
 * expType and builds the grid adapter around them. It then wires the edit-mode observer and the
 * change listener and scrolls to the section whose id matches travelId. It writes the fragment's
 * package-visible fields directly and runs when LoadPhotosTask's handler delivers it.
 */
package com.vallalia.lvtu.fragment;

import com.vallalia.lvtu.dao.utils.ExperiencePhotoUtils;
import com.vallalia.lvtu.ui.adapter.PhotoGridAdapter3;

class ApplyLoadedDataRunnable implements Runnable {
    final LoadPhotosTask task;

    ApplyLoadedDataRunnable(LoadPhotosTask loadPhotosTask) {
        this.task = loadPhotosTask;
    }

    @Override
    public void run() {
        this.task.fragment.photoSections = ExperiencePhotoUtils.getExperienceSummaries(this.task.fragment.expType);
        this.task.fragment.dataCursor = ExperiencePhotoUtils.getExperiencePhotoQuery(this.task.fragment.expType);
        this.task.fragment.adapter = new PhotoGridAdapter3(this.task.fragment, this.task.fragment.photoSections, this.task.fragment.expType, this.task.fragment.dataCursor);
        // The observer is registered before setAdapter; it only posts selection refreshes while
        // enabled.
        this.task.fragment.adapter.registerDataSetObserver(this.task.fragment.dataObserver);
        this.task.fragment.adapter.setSelectionMode(this.task.fragment.editMode);
        this.task.fragment.listView.setAdapter(this.task.fragment.adapter);
        // 8 is View.GONE, so the loading cover is hidden once the adapter is bound.
        this.task.fragment.loadingView.setVisibility(8);
        this.task.fragment.adapter.setListener(this.task.fragment);
        if (this.task.fragment.countView != null) {
            this.task.fragment.countView.setText(this.task.fragment.dataCursor.size() + "张照片");
        }
        // Hides the bottom bar when the adapter has no items.
        if (this.task.fragment.adapter == null || this.task.fragment.adapter.getCount() == 0) {
            this.task.fragment.bottomBar.setVisibility(8);
        }
        // 定位到与传入id相同的分组
        int i = 0;
        // Example: section ids [5, 9, 12] with travelId 9 stop at i = 1 and select the list
        // position where section 1 starts. reloadGroup then receives that list position, not the
        // section index.
        while (i < this.task.fragment.photoSections.size()) {
            if (this.task.fragment.photoSections.get(i).getId() != this.task.fragment.travelId) {
                i++;
            } else {
                i = this.task.fragment.adapter.getPartitionStart(i);
                this.task.fragment.listView.setSelection(i);
                if (this.task.fragment.editMode) {
                    this.task.fragment.adapter.reloadGroup(i);
                    this.task.fragment.dataObserver.setEnabled(this.task.fragment.editMode);
                    return;
                }
                return;
            }
        }
        // Reached when no section id matches; i then equals the section count and is passed to
        // getPartitionStart as it is.
        i = this.task.fragment.adapter.getPartitionStart(i);
        this.task.fragment.listView.setSelection(i);
        if (this.task.fragment.editMode) {
            this.task.fragment.adapter.reloadGroup(i);
            this.task.fragment.dataObserver.setEnabled(this.task.fragment.editMode);
        }
    }
}
