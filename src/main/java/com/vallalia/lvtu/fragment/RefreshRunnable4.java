/*
 * When run, reloads the photo library by calling loadPhotos on the fragment.
 */
package com.vallalia.lvtu.fragment;

class RefreshRunnable4 implements Runnable {
  final PhotoLibraryFragment fragment;

  RefreshRunnable4(PhotoLibraryFragment photoLibraryFragment) {
    fragment = photoLibraryFragment;
  }

  @Override
  public void run() {
    fragment.loadPhotos();
  }
}
