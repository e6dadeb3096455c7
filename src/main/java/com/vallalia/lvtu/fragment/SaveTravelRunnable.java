/*
 * Deferred form of the save action that SaveTravelClickListener passes to
 * DialogHelper2.showDialogThen. For a TYPE_QUAD album it starts the upload through the sync
 * manager's album logic, logs analytics event 584 and finishes the activity; other albums are left
 * alone.
 */
package com.vallalia.lvtu.fragment;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.model.TravelAlbum;

class SaveTravelRunnable implements Runnable {
    final SaveTravelClickListener clickListener;

    SaveTravelRunnable(SaveTravelClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        if (clickListener.fragment.album.hasFlag(TravelAlbum.TYPE_QUAD)) {
            LvtuApplication.getInstance().getSyncManager().getAlbumLogic().uploadAlbum(clickListener.fragment.album);
            StatService.onEvent(clickListener.fragment.getActivity(), "584", "推荐游记-游记详情-上传保存-点击次数");
            clickListener.fragment.getActivity().finish();
        }
    }
}
