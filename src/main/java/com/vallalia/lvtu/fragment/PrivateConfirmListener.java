/*
 * Confirm button that makes an album private. It reads the album again from the row view's tag,
 * then calls setAlbumPublic(album, false) when the id is positive and scheduleAlbumUpdate(album,
 * false) otherwise. It then dismisses the dialog and logs a second event.
 */
package com.vallalia.lvtu.fragment;

import android.view.View;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.model.TravelAlbum;
import com.vallalia.lvtu.ui.view.ActionDialog;

class PrivateConfirmListener implements View.OnClickListener {
    
    final PrivacyClickListener parent;
    final View view;
    final ActionDialog dialog;
    
    PrivateConfirmListener(PrivacyClickListener parent, View view, ActionDialog dialog) {
        this.parent = parent;
        this.view = view;
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(View v) {
        StatService.onEvent(parent.owner.getActivity(), "301", "游记Tab-隐私状态-设为私密-点击");
        TravelAlbum album = (TravelAlbum) this.view.getTag();
        // An id of 0 or below, e.g. 0, takes the scheduleAlbumUpdate path.
        if (album.getId() > 0)
            parent.owner.albumManager.setAlbumPublic(album, false);
        else
            parent.owner.albumManager.scheduleAlbumUpdate(album, false);
        this.dialog.dismiss();
        StatService.onEvent(parent.owner.getActivity(), "300", "游记Tab-修改为私密游记成功-次数");
    }
    
}
