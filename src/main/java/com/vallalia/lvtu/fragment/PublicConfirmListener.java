/*
 * Confirm button that makes an album public, mirroring PrivateConfirmListener with true:
 * setAlbumPublic for a positive album id, scheduleAlbumUpdate otherwise. It then dismisses the
 * dialog and logs one event before the change and one after.
 */
package com.vallalia.lvtu.fragment;

import android.view.View;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.model.TravelAlbum;
import com.vallalia.lvtu.ui.view.ActionDialog;

class PublicConfirmListener implements View.OnClickListener {

    final PrivacyClickListener parent;
    final View view;
    final ActionDialog dialog;
    
    PublicConfirmListener(PrivacyClickListener parent, View view, ActionDialog dialog) {
        this.parent = parent;
        this.view = view;
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(View w) {
        StatService.onEvent(parent.owner.getActivity(), "298", "游记Tab-点击修改公开状态-次数");
        // The album comes from the row view captured when the dialog was built, not from the
        // clicked button w.
        TravelAlbum album = (TravelAlbum) this.view.getTag();
        if (album.getId() > 0)
            parent.owner.albumManager.setAlbumPublic(album, true);
        else
            parent.owner.albumManager.scheduleAlbumUpdate(album, true);
        this.dialog.dismiss();
        StatService.onEvent(parent.owner.getActivity(), "299", "游记Tab-修改为公开游记成功-次数");
    }
    
}
