/*
 * Loads the photo list with PhotoListMerger in a background job, then posts
 * UpdatePhotoListRunnable to the fragment's handler6 so the list is shown on that handler's
 * thread.
 */
package com.vallalia.lvtu.fragment;

import com.vallalia.lvtu.dao.utils.PhotoListMerger;
import com.vallalia.lvtu.photograph.PhotoItem;

import java.util.List;

class LoadPhotosTask2 extends com.renrelor.core.a.BackgroundJob {
  final PhotoLibraryFragment fragment;

  LoadPhotosTask2(PhotoLibraryFragment photoLibraryFragment) {
    super();
    fragment = photoLibraryFragment;
  }

  @Override
  public void run() {
    List<PhotoItem> photos = PhotoListMerger.loadPhotoItems();

    fragment.handler6.post(new UpdatePhotoListRunnable(this, photos));
  }
}
