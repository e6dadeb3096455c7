/*
 * Receives the answer to the update check started in MyFragment. Each outcome first dismisses the
 * progress dialog stored on the fragment, if it is still showing. A usable new version then opens
 * an upgrade dialog wired to UpgradeConfirmListener and UpgradeCancelListener. A negative answer
 * shows a toast, and a failure shows nothing more.
 */
package com.vallalia.lvtu.fragment;

import android.text.TextUtils;

import com.vallalia.lvtu.R;
import com.vallalia.lvtu.protocol.ApiResult.CheckVersionResult;
import com.vallalia.lvtu.protocol.ObjectCallback;
import com.vallalia.lvtu.ui.view.ActionDialog;
import com.vallalia.lvtu.utils.ToastUtils;

class VersionCheckCallback extends ObjectCallback<CheckVersionResult> {

    final MyFragment fragment;

    VersionCheckCallback(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onSuccess(CheckVersionResult result) {
        // A new version needs all three: a non-null result, hasNewVersion equal to 1 and a
        // non-empty download URL. A result with 1 but an empty URL falls through to the up-to-date
        // toast.
        if ((result != null) && (result.getHasNewVersion() == 1) && (!TextUtils.isEmpty(result.getDownloadurl()))) {
            if ((fragment.dialog != null) && (fragment.dialog.isShowing())) {
                fragment.dialog.dismiss();
            }
            String title = result.getTitle();
            String upgradeinfo = result.getUpgradeinfo();
            String downLoadUrl = result.getDownloadurl();
            final ActionDialog dialog = new ActionDialog(fragment.getActivity());

            dialog.setTitleIcon(R.drawable.dialog_warnning_icon);
            // A null title or null upgrade info falls back to built-in text; an empty string is
            // shown as it is.
            dialog.setTitle((title == null) ? "升级提示" : title);
            dialog.setMessage((upgradeinfo == null) ? "发现新版本，请升级到最新版本..." : upgradeinfo);

            dialog.setSecondaryButton("确认", new UpgradeConfirmListener(this, downLoadUrl));
            dialog.setPrimaryButtonRes(R.string.lvtu_cancel, new UpgradeCancelListener(this, dialog));

            dialog.show();

        } else {
            if ((fragment.dialog != null) && (fragment.dialog.isShowing())) {
                fragment.dialog.dismiss();
            }
            ToastUtils.showShort(fragment.getActivity(), "已经是最新版本");
        }
    }

    @Override
    protected void onFailure() {
        if ((fragment.dialog != null) && (fragment.dialog.isShowing())) {
            fragment.dialog.dismiss();
        }
    }
}
