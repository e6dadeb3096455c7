/*
 * Menu handler for the QQ Zone share. Albums without TYPE_PAIR only get a toast. Otherwise it logs
 * a click event that differs for photo and album shares, stops with a toast on a negative id, and
 * opens ShareManager's share container with the value 1 << 2 (4).
 */
package com.vallalia.lvtu.fragment;

import android.view.MenuItem;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.model.TravelAlbum;
import com.vallalia.lvtu.share.ShareManager;
import com.vallalia.lvtu.utils.ToastUtils;

class QzoneShareListener implements MenuItem.OnMenuItemClickListener {
    final PhotoDetailFragment fragment;

    QzoneShareListener(PhotoDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (!fragment.album.hasFlag(TravelAlbum.TYPE_PAIR)) {
            ToastUtils.showShort(fragment.getActivity(), "私密游记不能分享哦");
        } else {

            // With a photo, only the photo id is checked. The album id is checked only when there
            // is no photo.
            if (fragment.photo != null) {
                StatService.onEvent(fragment.getActivity(), "148", "游记-照片详情界面-分享到QQ空间-点击");
                if (fragment.photo.getId() < 0) {
                    ToastUtils.showShort(fragment.getActivity(), "游记还没上传完毕不能分享哦");
                    return false;
                }
            } else {
                StatService.onEvent(fragment.getActivity(), "207", "游记Tab-游记详情界面-分享到QQ空间-点击");
                if (fragment.album.getId() < 0) {
                    ToastUtils.showShort(fragment.getActivity(), "游记还没上传完毕不能分享哦");
                    return false;
                }
            }

            // The photo may be null here, in which case only the album carries the share content.
            ShareManager.openShareContainer(fragment.getActivity(), fragment.album, fragment.photo,
                    1 << 2);
        }
        return false;
    }
}
