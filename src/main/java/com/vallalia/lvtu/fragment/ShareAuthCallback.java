/*
 * Handles the server's reply to a share request. On success it looks for the first account result
 * that needs re-authorization, starts AuthActivity for it, then posts a ShareResultRunnable saying
 * whether that happened. That runnable closes the dialog and finishes the activity when no
 * re-authorization was started. On failure it dismisses the fragment's second dialog and shows a
 * failure toast.
 */
package com.vallalia.lvtu.fragment;

import android.content.Intent;

import com.vallalia.lvtu.AuthActivity;
import com.vallalia.lvtu.protocol.ApiResult;
import com.vallalia.lvtu.protocol.ApiResult.ShareResult.Item;
import com.vallalia.lvtu.protocol.ObjectCallback;
import com.vallalia.lvtu.utils.ToastUtils;

import java.util.List;

class ShareAuthCallback extends ObjectCallback<ApiResult.ShareResult> {

    final SortFragment fragment;

    ShareAuthCallback(SortFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    protected void onSuccess(ApiResult.ShareResult shareResult) {
        // true once re-authorization was started for an expired account
        boolean ret = false;
        List<ApiResult.ShareResult.Item> results = shareResult.getShareResultList();
        // The break means at most one AuthActivity is started, for the first matching account.
        // Results needing re-authorization with other company types are passed over.
        for (ApiResult.ShareResult.Item it : results) {
            if (it.getIsNeedAgainAccredit() == 1) {
                // Type 2 launches auth mode 2; types 3 and 7 launch auth mode 1; both pass type 2.
                if (it.getThirdCompanyType() == 2) {
                    ToastUtils.showShort(fragment.getActivity(), "新浪微博授权过期请重新授权");
                    Intent xinlangauth = new Intent(fragment.getActivity(), AuthActivity.class);
                    xinlangauth.putExtra("auth", 2);
                    xinlangauth.putExtra("type", 2);
                    // The company type is reused as the request code, so the returned result
                    // carries which account was re-authorized.
                    fragment.startActivityForResult(xinlangauth, it.getThirdCompanyType());
                    ret = true;
                    break;
                } else if (it.getThirdCompanyType() == 3 | it.getThirdCompanyType() == 7) {
                    ToastUtils.showShort(fragment.getActivity(), "騰訊授权过期请重新授权");
                    Intent tenauth = new Intent(fragment.getActivity(), AuthActivity.class);
                    tenauth.putExtra("auth", 1);
                    tenauth.putExtra("type", 2);
                    fragment.startActivityForResult(tenauth, it.getThirdCompanyType());
                    ret = true;
                    break;
                }
            }
        }
        // Runs the dialog dismissal and activity finish through the fragment's handler.
        fragment.getHandler().post(new ShareResultRunnable(this, ret));
    }

    @Override
    protected void onFailure() {
        // This guard skips a dialog that is null or no longer showing.
        if (fragment.secondDialog != null && fragment.secondDialog.isShowing())
            fragment.secondDialog.dismiss();
        ToastUtils.showShort(fragment.getActivity(), "分享失败");
    }

}
