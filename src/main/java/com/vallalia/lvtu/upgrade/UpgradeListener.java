/*
 * Receives an available upgrade's title, description, new version string, force flag and download
 * URL.
 */
package com.vallalia.lvtu.upgrade;

public interface UpgradeListener {
    public void onUpgradeAvailable(final String title, final String info,
                                   final String versionCode, final boolean forceUpgrade, final String apkUrl);
}
