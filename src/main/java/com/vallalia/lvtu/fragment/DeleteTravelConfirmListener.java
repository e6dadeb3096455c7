/*
 * Confirm button of the delete-travel dialog. It records one of two statistics events and hands
 * the album to the album logic chosen by its id. It then dismisses the dialog and finishes the
 * hosting activity, so the detail screen closes right after confirming.
 */
package com.vallalia.lvtu.fragment;

import android.view.View;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.logic.TravelAlbumLogic;
import com.vallalia.lvtu.model.TravelAlbum;
import com.vallalia.lvtu.ui.view.ActionDialog;

class DeleteTravelConfirmListener implements View.OnClickListener {
    final ActionDialog dialog;
    final DeleteTravelMenuListener parent;

    DeleteTravelConfirmListener(DeleteTravelMenuListener parent, ActionDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Albums flagged TYPE_QUAD without TYPE_SINGLE record event 387. Every other album,
        // including one with both flags, records event 109.
        if (parent.fragment.album.hasFlag(TravelAlbum.TYPE_QUAD) &&
                !parent.fragment.album.hasFlag(TravelAlbum.TYPE_SINGLE)) {
            StatService.onEvent(parent.fragment.getActivity(), "387", "预览游记-游记详情-删除-点击");
        } else {
            StatService.onEvent(parent.fragment.getActivity(), "109", "游记-游记详情界面-删除游记提示-确定按钮-点击");
        }

        TravelAlbumLogic albumLogic = LvtuApplication.getInstance().getSyncManager().getTravelAlbumLogic();
        if (parent.fragment.album.getId() > 0) {
            albumLogic.uploadAlbumPhotos(parent.fragment.album);
        } else {
            albumLogic.modifyAlbum(parent.fragment.album);
        }
        // The dialog is dismissed before the activity finishes, so it is not left attached to a
        // window that is going away.
        dialog.dismiss();
        parent.fragment.getActivity().finish();
    }
}
