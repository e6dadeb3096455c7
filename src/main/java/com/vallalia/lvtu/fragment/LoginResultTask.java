/*
 * Runs after a successful login result: it syncs through ArrangeManager, closes the login dialog
 * and its linked dialog, then logs a success event chosen by request code.
 */
package com.vallalia.lvtu.fragment;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.album.ArrangeManager;

class LoginResultTask implements Runnable {
    final LoginDialogFragment fragment;
    final int requestCode;

    LoginResultTask(LoginDialogFragment fragment, int requestCode) {
        this.fragment = fragment;
        this.requestCode = requestCode;
    }

    @Override // java.lang.Runnable
    public void run() {
        ArrangeManager.syncAll();
        this.fragment.closeDialog();
        // Codes 2, 3 and 101 match those sent by WeiboLoginListener, QqLoginListener and
        // QunarLoginListener; any other code logs nothing.
        switch (this.requestCode) {
            case 2:
                StatService.onEvent(this.fragment.getActivity(), "502", "登录窗口-微博登录-成功次数");
                return;
            case 3:
                StatService.onEvent(this.fragment.getActivity(), "504", "登录窗口-QQ登录-成功次数");
                return;
            case 101:
                StatService.onEvent(this.fragment.getActivity(), "508", "登录窗口-去哪儿登录-成功次数");
                return;
            default:
                return;
        }
    }
}
