/*
 * Dialog handler whose dismiss opens the publish flow with the flag false and logs analytics event
 * 498; cancel does nothing.
 */
package com.vallalia.lvtu.fragment;

import android.content.DialogInterface;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.utils.PublishNavigator;

class PublishPrivateDialogListener implements DialogInterface {
  final PhotoLibraryFragment fragment;

  PublishPrivateDialogListener(PhotoLibraryFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void cancel() {
  }

  @Override
  public void dismiss() {
    PublishNavigator.openPublish(fragment, false);
    StatService.onEvent(fragment.getActivity(), "498", "照片库-发游记-发私密游记-点击");
  }
}
