/*
 * Handles the confirm button of the delete-photo dialog. After logging the click, it picks one of
 * three album-logic calls from the photo's id and flags, then finishes the hosting activity.
 */
package com.vallalia.lvtu.fragment;

import android.view.View;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.logic.TravelAlbumLogic;
import com.vallalia.lvtu.model.TravelPhoto;

class DeleteConfirmListener implements View.OnClickListener {
    final DeletePhotoListener deleteListener;

    DeleteConfirmListener(DeletePhotoListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    @Override
    public void onClick(View v) {
        StatService.onEvent(deleteListener.fragment.getActivity(), "131",
                "游记-照片详情界面-删除照片提示-确定按钮-点击");
        TravelAlbumLogic logic = LvtuApplication.getInstance()
                .getSyncManager().getAlbumLogic();
        // A positive id takes the addPhoto branch. Otherwise a photo flagged TYPE_NONE gets
        // TYPE_TRIPLE set before deletePhoto, and any other photo goes to removePhoto together
        // with its album.
        if (deleteListener.fragment.photo.getId() > 0)
            logic.addPhoto(deleteListener.fragment.album, deleteListener.fragment.photo);
        else if (deleteListener.fragment.photo
                .hasFlag(TravelPhoto.TYPE_NONE)) {
            deleteListener.fragment.photo.setFlag(TravelPhoto.TYPE_TRIPLE, true);
            logic.deletePhoto(deleteListener.fragment.photo);
        } else
            logic.removePhoto(deleteListener.fragment.album, deleteListener.fragment.photo);
        // Runs after whichever branch was taken, so the detail screen closes in every case.
        deleteListener.fragment.getActivity().finish();
    }
}
