/*
 * Shows a freshly loaded photo list on the fragment: it reuses or creates the fragment's
 * PhotoListAdapter, swaps in the photos, rebuilds the sections and sets the adapter on the grid.
 */
package com.vallalia.lvtu.fragment;

import com.vallalia.lvtu.protocol.ProtocolApi;
import com.vallalia.lvtu.ui.adapter.PhotoListAdapter;

import java.util.List;

class UpdatePhotoListRunnable implements Runnable {
  final LoadPhotosTask2 task;
  final List photos;

  UpdatePhotoListRunnable(LoadPhotosTask2 loadPhotosTask2, List list) {
    task = loadPhotosTask2;
    photos = list;
  }

  @Override
  public void run() {
    // The adapter is built on the first load and kept for later loads.
    if (task.fragment.adapter == null) {
      task.fragment.adapter = new PhotoListAdapter(task.fragment.getActivity(), task.fragment);
    }
    task.fragment.adapter.clear();
    task.fragment.adapter.setPhotos(photos);
    task.fragment.adapter.notifyDataSetChanged();
    task.fragment.adapter.initSections();
    // registerToResources is called only when the fragment was inflated from a layout.
    if (task.fragment.isInLayout()) {
      task.fragment.adapter.registerToResources();
    }
    task.fragment.gridView.setAdapter(task.fragment.adapter);
    task.fragment.loadingView.setVisibility(8);
    int total = task.fragment.adapter.getCount();
    // Scrolls to the end of the list; with no photos this selects -1.
    task.fragment.gridView.setSelection(total - 1);
    if (total == 0) {
      // The empty text depends on login state: one message when ProtocolApi.isLoggedOut is true,
      // the local-album message otherwise.
      if (ProtocolApi.isLoggedOut()) {
        task.fragment.emptyView.setText("相册中没有照片");
      } else {
        task.fragment.emptyView.setText("本地相册中没有照片");
      }
    }
  }
}
