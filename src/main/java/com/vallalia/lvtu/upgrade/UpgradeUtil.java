/*
 * Static helpers for the upgrade flow. The saved version string is kept in the global setting's
 * userId field and read back from there, and APK downloads go through ProtocolApi.
 */
package com.vallalia.lvtu.upgrade;

import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.protocol.ProtocolApi;
import com.vallalia.lvtu.protocol.StringProgressCallback;

class UpgradeUtil {
    static boolean upgradeInProgress = false;
    static boolean checkInProgress = false;

    static void saveVersion(final String versionString) {
        LvtuApplication.getInstance().getGlobalSetting().setUserId(versionString);
        // setUserId has just marked the setting changed, so this notification reaches every
        // registered observer.
        LvtuApplication.getInstance().getGlobalSetting().notifyObservers();
    }

    static void downloadApk(String url, StringProgressCallback callback) {
        ProtocolApi.sendRequest(url, LvtuApplication.getAppDirPath() + "lvtu.apk", callback);
    }

    static String getSavedVersion() {
        return LvtuApplication.getInstance().getGlobalSetting().getUserId();
    }
}
