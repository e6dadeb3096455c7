/*
 * Last step of the phone-login chain started by BindPhoneFragment, which runs LoginCallback, then
 * UserInfoCallback, then this. On success it copies the bind list's two id lists into the
 * application's player and notifies its observers. Either way it then closes the hosting activity
 * with RESULT_OK, so the caller gets the same result whether or not the list arrived.
 */
package com.vallalia.lvtu.fragment;

import android.app.Activity;

import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.protocol.ApiResult;
import com.vallalia.lvtu.protocol.ObjectCallback;

class BindListCallback2 extends ObjectCallback<ApiResult.BindListResult> {
    final UserInfoCallback userInfoCallback;

    BindListCallback2(UserInfoCallback father) {
        userInfoCallback = father;
    }

    @Override
    public void onSuccess(ApiResult.BindListResult result) {
        LvtuApplication.getInstance().getPlayer().setPrimaryIds(result.getBindCompanyList());
        LvtuApplication.getInstance().getPlayer().setSecondaryIds(
                result.getDefaultCheckedShareList());
        LvtuApplication.getInstance().getPlayer().notifyObservers();
        userInfoCallback.loginCallback.fragment.getActivity().setResult(Activity.RESULT_OK);
        userInfoCallback.loginCallback.fragment.getActivity().finish();
    }

    @Override
    public void onFailure() {
        userInfoCallback.loginCallback.fragment.getActivity().setResult(Activity.RESULT_OK);
        userInfoCallback.loginCallback.fragment.getActivity().finish();
    }
}
