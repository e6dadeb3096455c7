/*
 * Click handler for the stop option of the stop dialog. It logs a stat event, puts the fragment
 * into its finished state, calls stopService, cancels the dialog and finishes the activity.
 */
package com.vallalia.lvtu.fragment;

import android.view.View;

import com.baidu.mobstat.StatService;

class StopOptimizeClickListener implements View.OnClickListener {

    final SpaceFitFragment fragment;

    StopOptimizeClickListener(SpaceFitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View arg0) {
        StatService.onEvent(fragment.getActivity(), "563", "容量优化-停止弹窗-停止优化");
        fragment.showFinishedState();
        fragment.stopService();
        // optimizeDialog must already exist, or this throws before finish is reached.
        fragment.optimizeDialog.cancel();
        fragment.getActivity().finish();
    }
}
