/*
 * Handles a tap on a recommended app. The AppInfo comes from the clicked view's tag, and the
 * owner's installedVersions map decides between downloading the app and launching it. A statistics
 * event is logged after each action.
 */
package com.vallalia.lvtu.fragment;

import android.content.Intent;
import android.view.View;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.protobean.app.AppInfo;

class RecommendAppClickListener implements View.OnClickListener {
    final AppRecommendHolder holder;

    RecommendAppClickListener(AppRecommendHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        AppInfo info = (AppInfo) v.getTag();
        // A package that is missing from the map or mapped to false is downloaded; only true leads
        // to launching.
        if (holder.owner.installedVersions.containsKey(info.packageName)) {
            if (!holder.owner.installedVersions.get(info.packageName)) {
                holder.owner.startDownload(info.url);
                StatService.onEvent(holder.owner.getActivity(), "587", "主界面-更多-应用推荐-其他App下载-点击");
                return;
            } else {
                Intent launchIntent = holder.owner.getActivity()
                        .getPackageManager().getLaunchIntentForPackage(
                                info.packageName);
                // If the package manager gives no launch intent, the tap does nothing and no event
                // is logged.
                if (launchIntent == null) {
                    return;
                }
                holder.owner.startActivity(launchIntent);
                StatService.onEvent(holder.owner.getActivity(), "588", "主界面-更多-应用推荐-其他App打开-点击");
            }
        } else {
            holder.owner.startDownload(info.url);
            StatService.onEvent(holder.owner.getActivity(), "587", "主界面-更多-应用推荐-其他App下载-点击");
        }
    }
}
