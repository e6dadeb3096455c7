/*
 * Handles a button click by logging an event and starting AuthActivity for a result with extras
 * auth 2 and type 1.
 */
package com.vallalia.lvtu.fragment;

import android.content.Intent;
import android.view.View;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.AuthActivity;

class WeiboLoginListener implements View.OnClickListener {
    final LoginDialogFragment fragment;

    WeiboLoginListener(LoginDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        StatService.onEvent(this.fragment.getActivity(), "501", "登录窗口-微博登录-点击");
        Intent intent = new Intent(this.fragment.getActivity(), AuthActivity.class);
        intent.putExtra("auth", 2);
        intent.putExtra("type", 1);
        // LoginResultTask matches request code 2, and starting from the fragment routes the result
        // to the fragment's onActivityResult.
        this.fragment.startActivityForResult(intent, 2);
    }
}
