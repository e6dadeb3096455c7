/*
 * Menu handler that uploads and saves the travel album. If the player reports that no confirmation
 * is needed, it uploads at once. Otherwise DialogHelper2 shows a dialog and then runs
 * SaveTravelRunnable, which repeats the same steps.
 */
package com.vallalia.lvtu.fragment;

import android.view.MenuItem;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.instant.DialogHelper2;
import com.vallalia.lvtu.model.TravelAlbum;

class SaveTravelClickListener implements MenuItem.OnMenuItemClickListener {

    final TravelDetailFragment fragment;

    SaveTravelClickListener(TravelDetailFragment owner) {
        fragment = owner;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (!LvtuApplication.getInstance().getPlayer().needsConfirm()) {
            // Only albums flagged TYPE_QUAD are uploaded and then the screen closes; for other
            // albums the screen stays open and nothing happens.
            if (fragment.album.hasFlag(TravelAlbum.TYPE_QUAD)) {
                LvtuApplication.getInstance().getSyncManager().getAlbumLogic().uploadAlbum(fragment.album);
                // Records the save-click analytics event under id 584 before leaving.
                StatService.onEvent(fragment.getActivity(), "584", "推荐游记-游记详情-上传保存-点击次数");
                fragment.getActivity().finish();
            }
        } else {
            DialogHelper2.showDialogThen(fragment.getActivity(), new SaveTravelRunnable(this));
        }
        // Returns true on both paths, so the click is always consumed.
        return true;
    }
}
