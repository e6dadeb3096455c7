/*
 * Handles a button click by logging an event and starting AuthActivity for a result with extras
 * auth 1 and type 1.
 */
package com.vallalia.lvtu.fragment;

import android.content.Intent;
import android.view.View;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.AuthActivity;

class QqLoginListener implements View.OnClickListener {
    final LoginDialogFragment fragment;

    QqLoginListener(LoginDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        StatService.onEvent(this.fragment.getActivity(), "503", "登录窗口-QQ登录-点击");
        Intent intent = new Intent(this.fragment.getActivity(), AuthActivity.class);
        intent.putExtra("auth", 1);
        intent.putExtra("type", 1);
        // LoginResultTask maps request code 3 to this button's success event.
        this.fragment.startActivityForResult(intent, 3);
    }
}
