package com.vallalia.lvtu.fragment;

import android.view.View;

import com.vallalia.lvtu.model.DynamicFeed;
import com.vallalia.lvtu.protocol.ObjectCallback;

/**
 * Delivers the notice request result to NotificationFragment.
 */
class NotificationLoadCallback extends ObjectCallback<DynamicFeed> {
    final NotificationFragment fragment;

    NotificationLoadCallback(NotificationFragment father) {
        fragment = father;
    }

    @Override
    protected void onSuccess(final DynamicFeed feeds) {
        fragment.showNotices(feeds);
    }

    @Override
    protected void onFailure() {
        // On failure the pull header settles, the cover is hidden and the footer shows the
        // empty-notice text. The list keeps whatever it held before.
        fragment.loading = false;
        fragment.pullLayout.settleToTop();
        fragment.loadingCover.setVisibility(View.GONE);
        fragment.showFooterHint("暂无提醒");
    }
}
