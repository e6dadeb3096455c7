/*
 * Handles a button click by logging an event and starting QunarLogonActivity for a result, with no
 * extras.
 */
package com.vallalia.lvtu.fragment;

import android.content.Intent;
import android.view.View;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.QunarLogonActivity;

class QunarLoginListener implements View.OnClickListener {
    final LoginDialogFragment fragment;

    QunarLoginListener(LoginDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        StatService.onEvent(this.fragment.getActivity(), "505", "登录窗口-去哪儿登录-点击");
        // Starting from the fragment routes the result to its onActivityResult with code 101,
        // which LoginResultTask maps to this button's success event.
        this.fragment.startActivityForResult(new Intent(this.fragment.getActivity(), QunarLogonActivity.class), 101);
    }
}
