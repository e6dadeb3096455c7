/*
 * Confirm button of the upgrade dialog: it logs an event, then opens the download URL with a VIEW
 * intent through the fragment, leaving the choice of handler to the system.
 */
package com.vallalia.lvtu.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.baidu.mobstat.StatService;

class UpgradeConfirmListener implements View.OnClickListener {

    final VersionCheckCallback owner;
    final String downloadUrl;

    UpgradeConfirmListener(VersionCheckCallback owner, String downloadUrl) {
        this.owner = owner;
        this.downloadUrl = downloadUrl;
    }

    @Override
    public void onClick(View view) {
        StatService.onEvent(owner.fragment.getActivity(), "升级弹窗", "98,升级弹窗-有新版本（非强制升级）-确认按钮-点击", 98);
        Uri uri = Uri.parse(downloadUrl);
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        // The upgrade dialog stays open after this.
        owner.fragment.startActivity(intent);
    }
}
