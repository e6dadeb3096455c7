/*
 * Menu action for sharing to Tencent Weibo. Private albums get a toast. Other albums record a
 * statistics event and, once uploaded, open the share container.
 */
package com.vallalia.lvtu.fragment;

import android.view.MenuItem;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.model.TravelAlbum;
import com.vallalia.lvtu.share.ShareManager;
import com.vallalia.lvtu.utils.ToastUtils;

class ShareTencentWeiboMenuListener implements MenuItem.OnMenuItemClickListener {
    final TravelDetailFragment fragment;

    ShareTencentWeiboMenuListener(TravelDetailFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Albums without TYPE_PAIR count as private, so no event is recorded and nothing is
        // shared.
        if (!fragment.album.hasFlag(TravelAlbum.TYPE_PAIR)) {
            ToastUtils.showShort(fragment.getActivity(), "私密游记不能分享哦");
        } else {
            StatService.onEvent(fragment.getActivity(), "206", "游记Tab-游记详情界面-分享到腾讯微博-点击");
            // A negative id shows a not-yet-uploaded toast. Otherwise the container opens with
            // code 2; the sibling listeners pass 1 and 4.
            if (fragment.album.getId() < 0) {
                ToastUtils.showShort(fragment.getActivity(), "游记还没上传完毕不能分享哦");
            } else {
                ShareManager.openShareContainer(fragment.getActivity(), fragment.album, null, 2);
            }
        }
        // Returning false lets the menu go on with its normal handling of the item.
        return false;
    }
}
