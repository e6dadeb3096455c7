/*
 * Once the user id resolves, posts the package name of each installed package, with the user and
 * device ids, to the app list endpoint. The wrapped callback hears the outcome of that post, and
 * also gets fail() if the user could not be resolved.
 */
package com.vallalia.lvtu.protocol;

import android.content.pm.PackageInfo;

import com.vallalia.lvtu.core.LvtuApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Reports the package names of the apps installed on this device under the resolved user id.
 */
final class AppListUploadCallback extends ObjectCallback<String> {
    final TaskCallback callback;

    AppListUploadCallback(TaskCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onSuccess(String user) {
        List<String> apps = new ArrayList<String>();
        // Flags 0 requests basic package info only, and just packageName is read from it.
        for (PackageInfo info : LvtuApplication.getInstance().getPackageManager().getInstalledPackages(0)) {
            apps.add(info.packageName);
        }
        ApiPost.AppListPost p = new ApiPost.AppListPost();
        p.setUserId(user);
        p.setDeviceId(ProtocolApi.getDeviceId());
        p.setAppList(apps);
        ApiRequests.postRequest(p, ApiEndpoint.UPLOAD_APPLIST, callback);
    }

    @Override
    protected void onFailure() {
        callback.fail();
    }
}
