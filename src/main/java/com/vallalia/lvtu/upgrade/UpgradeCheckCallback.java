/*
 * Turns a server upgrade-check answer into a call on UpgradeListener. Answers with no download URL
 * or no upgrade flag are dropped, and failures are ignored.
 */
package com.vallalia.lvtu.upgrade;

import android.util.Log;

import com.vallalia.lvtu.protocol.ApiResult;
import com.vallalia.lvtu.protocol.ObjectCallback;

final class UpgradeCheckCallback extends ObjectCallback<ApiResult.UpgradeCheckResult> {
    final UpgradeListener listener;
    UpgradeCheckCallback(final UpgradeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure() {
        //do nothing
    }

    @Override
    public void onSuccess(final ApiResult.UpgradeCheckResult result) {
        final String title = result.getTitle();
        final String info = result.getUpgradeinfo();
        final String newverion = result.getNewversion();
        final String url = result.getDownloadurl();
        final boolean needUpgrade = result.getNeedUpgrade() == 1;
        final boolean forceUpgrade = result.getNeedForceUpgrade() == 1;
        // A null or empty download URL ends the handling here, so the listener is never told.
        if (url == null || url.isEmpty()) {
            Log.d("UpgradeService", "Request Failure With EmptyUrl");
            return;
        } else {
            Log.d("UpgradeService", "Request Completed");
        }
        if (needUpgrade) {
            // Notifies when the saved version string differs from the new one, and always when the
            // upgrade is forced. With the same string saved and no force flag, nothing happens.
            if (!UpgradeUtil.getSavedVersion().equals(newverion) || forceUpgrade) {
                listener.onUpgradeAvailable(title, info, newverion, forceUpgrade, url);
            }
        }
    }
}
