/*
 * Routes clicks on the fragment's action button by the string tag it currently holds, which the
 * fragment and ShareDialogListener switch between release, stop and share. Release and share both
 * log an event and open the login dialog, differing only in the dismiss listener handed to it;
 * stop logs two events and asks the fragment for its stop dialog.
 */
package com.vallalia.lvtu.fragment;

import android.os.Bundle;
import android.view.View;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.R;

class ActionClickListener implements View.OnClickListener {

    final SpaceFitFragment fragment;

    ActionClickListener(SpaceFitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The tag is read fresh on every click, so the branch follows whatever state was set last;
        // a tag matching none of the three does nothing.
        if (fragment.actionButton.getTag().equals(SpaceFitFragment.TAG_RELEASE)) {
            StatService.onEvent(fragment.getActivity(), "511", "容量优化-立即释放-点击");
            Bundle args = fragment.getActivity().getIntent().getExtras();
            if (args.containsKey("fargment_popup")) {
                //log hit popup
                StatService.onEvent(fragment.getActivity(), "579", "容量优化说明—立即释放");
            }

            // Create and show the dialog.
            LoginDialogFragment.showLoginDialog(fragment.getActivity().getFragmentManager(), R.string.auth_dialog_tip, new ShareDialogListener(this));
        } else if (fragment.actionButton.getTag().toString().equals(SpaceFitFragment.TAG_STOP)) {
            StatService.onEvent(fragment.getActivity(), "514", "容量优化-停止-点击");
            StatService.onEvent(fragment.getActivity(), "526", "容量优化-停止弹窗出现-次数");
            fragment.showStopDialog();
        } else if (fragment.actionButton.getTag().toString().equals(SpaceFitFragment.TAG_SHARE)) {
            StatService.onEvent(fragment.getActivity(), "532", "容量优化-分享-点击");

            // Create and show the dialog.
            LoginDialogFragment.showLoginDialog(fragment.getActivity().getFragmentManager(), R.string.auth_dialog_tip, new BindDialogDismissListener(this));
        }
    }
}
