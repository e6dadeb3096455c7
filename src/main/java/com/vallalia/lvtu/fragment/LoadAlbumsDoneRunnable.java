/*
 * Applies the result of LoadAlbumsTask on the handler thread: it sets the date groups on the
 * adapter, writes the video count into the footer, hides the loading cover and scrolls to the last
 * record.
 */
package com.vallalia.lvtu.fragment;

import android.view.View;

import java.util.List;

class LoadAlbumsDoneRunnable implements Runnable {
    final LoadAlbumsTask task;
    final List groups;

    LoadAlbumsDoneRunnable(LoadAlbumsTask task, List groups) {
        this.task = task;
        this.groups = groups;
    }

    @Override
    public void run() {
        task.fragment.adapter.setSections2(groups);
        if (task.fragment.countText != null) {
            // Zero records show the no-videos message; otherwise the count comes first, so 12
            // records show 12 followed by the videos label.
            task.fragment.countText.setText(task.fragment.albums.size() == 0 ? "相册中没有视频" : task.fragment.albums.size() + "个视频");
        }

        task.fragment.loadingView.setVisibility(View.GONE);

        if (task.fragment.albums != null && task.fragment.albums.size() > 0) {
            task.fragment.listView.setSelection(task.fragment.albums.size() - 1);
        }
    }
}
