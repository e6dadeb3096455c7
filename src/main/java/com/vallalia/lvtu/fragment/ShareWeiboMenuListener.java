/*
 * Checks whether the album or photo may be shared, then opens the share container for it. The
 * checks run in order. An album without the TYPE_PAIR flag is refused first. Then an item with a
 * negative id, meaning its upload has not finished, is refused with a toast.
 */
package com.vallalia.lvtu.fragment;

import android.view.MenuItem;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.model.TravelAlbum;
import com.vallalia.lvtu.share.ShareManager;
import com.vallalia.lvtu.utils.ToastUtils;

/**
 * menu item点击事件 分享到腾讯微博
 */
class ShareWeiboMenuListener implements MenuItem.OnMenuItemClickListener {
    final PhotoDetailFragment fragment;

    ShareWeiboMenuListener(PhotoDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (!fragment.album.hasFlag(TravelAlbum.TYPE_PAIR)) {
            ToastUtils.showShort(fragment.getActivity(), "私密游记不能分享哦");
            return false;
        }
        // With a photo, its id is checked; without one, the album's id is checked. Each case logs
        // its own event, and an id of zero passes.
        if (null != fragment.photo) {
            StatService.onEvent(fragment.getActivity(), "147", "游记-照片详情界面-分享到腾讯微博-点击");
            if (fragment.photo.getId() < 0) {
                ToastUtils.showShort(fragment.getActivity(), "游记还没上传完毕不能分享哦");
                return false;
            }
        } else {
            StatService.onEvent(fragment.getActivity(), "206", "游记Tab-游记详情界面-分享到腾讯微博-点击");
            if (fragment.album.getId() < 0) {
                ToastUtils.showShort(fragment.getActivity(), "游记还没上传完毕不能分享哦");
                return false;
            }
        }

        ShareManager.openShareContainer(fragment.getActivity(), fragment.album, fragment.photo,
                2);
        // The click is never consumed, whichever branch returns.
        return false;
    }
}
