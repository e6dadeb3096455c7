/*
 * Dialog handler whose dismiss opens the publish flow with the flag true and logs analytics event
 * 497; cancel does nothing.
 */
package com.vallalia.lvtu.fragment;

import android.content.DialogInterface;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.utils.PublishNavigator;

class PublishPublicDialogListener implements DialogInterface {
  final PhotoLibraryFragment fragment;

  PublishPublicDialogListener(PhotoLibraryFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void cancel() {
  }

  @Override
  public void dismiss() {
    PublishNavigator.openPublish(fragment, true);
    StatService.onEvent(fragment.getActivity(), "497", "照片库-发游记-发公开游记-点击");
  }
}
