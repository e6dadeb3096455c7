/*
 * A Runnable that appends the response's app list to the adapter's inner list adapter and then
 * refreshes it.
 */
package com.vallalia.lvtu.fragment;

import com.vallalia.lvtu.protobean.app.GetAppListResponse;

class AppListUpdater implements Runnable {

    final AppListAdapter adapter;
    final GetAppListResponse response;

    AppListUpdater(AppListAdapter adapter, GetAppListResponse response) {
        this.adapter = adapter;
        this.response = response;
    }

    @Override
    public void run() {
        // The apps are added before notifying, so the redraw sees the new rows.
        adapter.listAdapter.addApps(response.appList);
        adapter.listAdapter.notifyDataSetChanged();
    }
}
