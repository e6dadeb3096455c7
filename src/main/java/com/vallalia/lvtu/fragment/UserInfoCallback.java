/*
 * Second step of the phone-login chain, handling the current-user-info reply that LoginCallback
 * requested. On success it passes gender to setMode, head url to setUrl and nickname to setAvatar
 * on the application's player, notifies its observers, stores the new-message count as the
 * NewMessage extra, and requests the bind list with BindListCallback2. On failure it closes the
 * activity with RESULT_OK.
 */
package com.vallalia.lvtu.fragment;

import android.app.Activity;

import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.protocol.ApiResult;
import com.vallalia.lvtu.protocol.ObjectCallback;
import com.vallalia.lvtu.protocol.ProtocolApi;

class UserInfoCallback extends ObjectCallback<ApiResult.CurrentUserInfoResult> {
    final LoginCallback loginCallback;

    UserInfoCallback(LoginCallback father) {
        loginCallback = father;
    }

    @Override
    public void onSuccess(ApiResult.CurrentUserInfoResult result) {
        // A null result or null user info returns without finishing the activity or fetching the
        // bind list, so the screen stays open.
        if (result == null || result.getUserInfo() == null) {
            return;
        }

        LvtuApplication.getInstance().getPlayer().setMode(result.getUserInfo().getGender());
        LvtuApplication.getInstance().getPlayer().setUrl(result.getUserInfo().getHeadUrl());
        LvtuApplication.getInstance().getPlayer().setAvatar(result.getUserInfo().getNickName());
        LvtuApplication.getInstance().getPlayer().notifyObservers();
        LvtuApplication.getInstance().setExtra("NewMessage", result.getMessageNewNum());
        ProtocolApi.fetchBindList(new BindListCallback2(this));
    }

    @Override
    public void onFailure() {
        loginCallback.fragment.getActivity().setResult(Activity.RESULT_OK);
        loginCallback.fragment.getActivity().finish();
    }
}
