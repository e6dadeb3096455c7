/*
 * Runnable that appends the response's apps to the owner's pager adapter, refreshes the pager and
 * its page indicator, then schedules message 0x7b on the owner's handler three seconds later.
 */
package com.vallalia.lvtu.fragment;

import com.vallalia.lvtu.protobean.app.GetAppListResponse;

class AppListLoadTask implements Runnable {

    final AppListAdapter owner;
    final GetAppListResponse response;

    AppListLoadTask(AppListAdapter owner, GetAppListResponse response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        owner.pagerAdapter.addApps(response.appList);
        owner.pagerAdapter.notifyDataSetChanged();
        owner.pageIndicator.update();
        owner.getHandler().sendEmptyMessageDelayed(0x7b, 3000L);
    }
}
