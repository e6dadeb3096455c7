/*
 * When run, opens ContainerActivity with TravelNotesFragment's class name in the
 * "activity_content" extra, started from the photo library fragment.
 */
package com.vallalia.lvtu.fragment;

import android.content.Intent;

import com.vallalia.lvtu.ContainerActivity;

class OpenContainerRunnable implements Runnable {
  final PhotoLibraryFragment fragment;

  OpenContainerRunnable(PhotoLibraryFragment photoLibraryFragment) {
    fragment = photoLibraryFragment;
  }

  @Override
  public void run() {
    Intent intent = new Intent(fragment.getActivity(), ContainerActivity.class);
    intent.putExtra("activity_content", TravelNotesFragment.class.getName());
    fragment.startActivity(intent);
  }
}
