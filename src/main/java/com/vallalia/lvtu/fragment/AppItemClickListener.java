/*
 * Handles a tap on a recommended-app page: it logs an analytics event, then starts a download
 * through the list adapter when the package is not in installedVersions, or launches the app when
 * its entry is true.
 */
package com.vallalia.lvtu.fragment;

import android.content.Intent;
import android.view.View;

import com.baidu.mobstat.StatService;

class AppItemClickListener implements View.OnClickListener {

    final AppItemFragment fragment;

    AppItemClickListener(AppItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        StatService.onEvent(fragment.getActivity(), "586", "主界面-更多-应用推荐-推荐位-点击");
        if (!fragment.owner.installedVersions.containsKey(fragment.appInfo.packageName)) {
            fragment.owner.startDownload(fragment.appInfo.url);
        } else if (fragment.owner.installedVersions.get(fragment.appInfo.packageName).booleanValue()) {
            Intent i = fragment.getActivity().getPackageManager().getLaunchIntentForPackage(fragment.appInfo.packageName);
            if (i != null) {
                fragment.startActivity(i);
            }
        }
    }
}
