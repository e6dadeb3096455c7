/*
 * Downloads the package through UpgradeUtil with progress going to the callback, and opens a
 * downloaded file with the system installer.
 */
package com.vallalia.lvtu.upgrade;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.vallalia.lvtu.protocol.StringProgressCallback;

import java.io.File;

/**
 * Fetches the new version's package and hands it to the system installer.
 */
class ExifReader {

    static void download(String url, StringProgressCallback callback) {
        UpgradeUtil.downloadApk(url, callback);
    }

    static void installApk(Context context, String apkPath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive");
        // The context need not be an activity, and starting an activity from elsewhere requires a
        // new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
