/*
 * Starts an optimization run when the login dialog opened by ActionClickListener's release branch
 * is dismissed, reaching the fragment through that listener. On an active Wi-Fi connection it
 * switches the button to stop, loads the photo limit, starts the spinner and the one-second
 * ProgressTicker loop, records the start time and posts StartOptimizeTask. Otherwise it shows a
 * non-cancelable Wi-Fi warning whose button WifiWarnConfirmListener handles. Cancelling the login
 * dialog only logs an event.
 */
package com.vallalia.lvtu.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.R;
import com.vallalia.lvtu.common.DaoManager;
import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.dao.Config2;
import com.vallalia.lvtu.ui.view.ActionDialog;

import a.a.a.c.z;

class ShareDialogListener implements DialogInterface {

    final ActionClickListener clickListener;

    ShareDialogListener(ActionClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void dismiss() {
        StatService.onEvent(clickListener.fragment.getActivity(), "538", "容量优化-立即释放-登录窗口-弹出次数");
        ConnectivityManager connManager = (ConnectivityManager) (LvtuApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE));
        NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
        // Only a non-null active network of Wi-Fi type takes this branch; no network, or any other
        // type, falls to the warning dialog.
        if ((networkInfo != null) && ((networkInfo == null) || (networkInfo.getType() == ConnectivityManager.TYPE_WIFI))) {
            clickListener.fragment.actionButton.setTag(SpaceFitFragment.TAG_STOP);
            clickListener.fragment.actionButton.setBackgroundResource(R.drawable.space_act_buttonbg3);
            z<Config2> config2z = DaoManager.getAlbumDao().getSpaceUpdatePhotoDao().j();
            // This limit is the total that refreshProgress divides by; while it is zero
            // refreshProgress skips every update.
            clickListener.fragment.progressInfo.limit = (int) (config2z.c().b());
            // One full turn every 1500 ms about the icon's centre, linear and repeating until
            // showFinishedState clears the animation.
            RotateAnimation anim = new RotateAnimation(0f, 360f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            anim.setDuration(1500);
            LinearInterpolator lir = new LinearInterpolator();
            anim.setInterpolator(lir);
            anim.setRepeatCount(Animation.INFINITE);   // Animation.INFINITE意味着无限循环
            clickListener.fragment.rotateIcon.setVisibility(View.VISIBLE);
            clickListener.fragment.rotateIcon.startAnimation(anim);

            // The ticker is kept in the fragment's shared field and created only when that field
            // is null, so later runs reuse the same instance.
            if (clickListener.fragment.progressTicker == null) {
                clickListener.fragment.progressTicker = new ProgressTicker(this);
            }
            clickListener.fragment.getHandler().post(clickListener.fragment.progressTicker);
            LvtuApplication.getInstance().getSyncManager().getSpaceFitLogic().a((byte) 0, (byte) 1, null);
            clickListener.fragment.startTime = System.currentTimeMillis();

            clickListener.fragment.getHandler().post(new StartOptimizeTask(this));
        } else {
            StatService.onEvent(clickListener.fragment.getActivity(), "520", "容量优化-未连接WiFi弹窗出现-次数");
            // Stored on the fragment so WifiWarnConfirmListener can dismiss it; cancel and outside
            // touch are disabled, leaving the confirm button as the only way out.
            clickListener.fragment.optimizeDialog = new ActionDialog(clickListener.fragment.getActivity(), 300.0F);
            clickListener.fragment.optimizeDialog.setTitle("未连接wifi");
            clickListener.fragment.optimizeDialog.setMessage("未连接上WIFI网络，不能进行容量优化");
            clickListener.fragment.optimizeDialog.setSecondaryButton("确定", new WifiWarnConfirmListener(this));
            clickListener.fragment.optimizeDialog.setCanceledOnTouchOutside(false);
            clickListener.fragment.optimizeDialog.setCancelable(false);
            clickListener.fragment.optimizeDialog.show();
        }
    }

    @Override
    public void cancel() {
        StatService.onEvent(clickListener.fragment.getActivity(), "538", "容量优化-立即释放-登录窗口-弹出次数");
    }
}
