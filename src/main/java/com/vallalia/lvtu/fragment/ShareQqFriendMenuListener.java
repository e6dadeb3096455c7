/*
 * Menu action for sharing to a QQ friend. Private albums are refused with a toast. When QQ is
 * installed, it picks an image resource for the share and starts an album share.
 */
package com.vallalia.lvtu.fragment;

import android.view.MenuItem;

import com.vallalia.lvtu.model.TravelAlbum;
import com.vallalia.lvtu.share.QqShareHelper;
import com.vallalia.lvtu.share.ShareManager;
import com.vallalia.lvtu.utils.ToastUtils;
import com.renrelor.core.resource.model.Resource;

class ShareQqFriendMenuListener implements MenuItem.OnMenuItemClickListener {
    final TravelDetailFragment fragment;

    ShareQqFriendMenuListener(TravelDetailFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Albums without TYPE_PAIR count as private and only get a toast.
        if (!fragment.album.hasFlag(TravelAlbum.TYPE_PAIR)) {
            ToastUtils.showShort(fragment.getActivity(), "私密游记不能分享哦");
        } else {
            if (QqShareHelper.isQqInstalled(fragment)) {
                if (fragment.album != null) {
                    // The cover URI is preferred; otherwise the description is wrapped as the
                    // resource. If neither exists, shareResource keeps whatever value it held
                    // before this click.
                    if (fragment.album.getExtensions() != null &&
                            fragment.album.getExtensions().getCover() != null &&
                            fragment.album.getExtensions().getCover().getUri() != null) {
                        // update() compares incoming resources with this field to decide whether
                        // to start a WeChat share.
                        fragment.shareResource = new Resource(fragment.album.getExtensions().getCover().getUri());
                    } else if (fragment.album.getDescription() != null) {
                        fragment.shareResource = new Resource(fragment.album.getDescription());
                    }
                    // A negative id ends the click here with a not-yet-uploaded toast, after
                    // shareResource has already been set.
                    if (fragment.album.getId() < 0) {
                        ToastUtils.showShort(fragment.getActivity(), "游记还没上传完毕不能分享哦");
                        return false;
                    }
                    // Missing extensions or a missing title only shows a please-wait toast; the
                    // share still goes ahead below.
                    if (fragment.album.getExtensions() == null || fragment.album.getExtensions().getTitle() == null) {
                        ToastUtils.showShort(fragment.getActivity(), "正在获取游记信息，请稍候");
                    }
                }
                ShareManager.shareAlbum(fragment, fragment.shareResource, fragment.album);
            }
        }
        return false;
    }
}
