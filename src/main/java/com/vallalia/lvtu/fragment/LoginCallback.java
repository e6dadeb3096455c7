/*
 * Handles the verifyActiveCode reply for BindPhoneFragment. On success it saves a player made by
 * createDisabled from the returned user id, then requests the current user info with a
 * UserInfoCallback, which continues the chain. On failure it sends a message with what 0 and a
 * failure text to the fragment's handler and logs a statistics event.
 */
package com.vallalia.lvtu.fragment;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.model.Player;
import com.vallalia.lvtu.protocol.ApiResult;
import com.vallalia.lvtu.protocol.ObjectCallback;
import com.vallalia.lvtu.protocol.ProtocolApi;

class LoginCallback extends ObjectCallback<ApiResult.VerificationActiveCodeResult> {
    final BindPhoneFragment fragment;

    LoginCallback(BindPhoneFragment father) {
        fragment = father;
    }

    @Override
    protected void onSuccess(ApiResult.VerificationActiveCodeResult result) {
        final Player player = Player.createDisabled(result.getUserId());
        LvtuApplication.getInstance().savePlayer(player);
        ProtocolApi.fetchCurrentUserInfo(new UserInfoCallback(this));
    }

    @Override
    protected void onFailure() {
        fragment.getHandler().obtainMessage(0, "验证失败").sendToTarget();
        StatService.onEvent(fragment.getActivity(), "202", "登录-示例网帐号登录-验证码登录-登录成功-次数");
    }
}
