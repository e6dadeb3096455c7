/*
 * Click handler for one option of the stop dialog. It logs a stat event, cancels the dialog and
 * finishes the activity. Unlike StopOptimizeClickListener, it calls neither stopService nor
 * showFinishedState.
 */
package com.vallalia.lvtu.fragment;

import android.view.View;

import com.baidu.mobstat.StatService;

class ExitClickListener implements View.OnClickListener {

    final SpaceFitFragment fragment;

    ExitClickListener(SpaceFitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View arg0) {
        StatService.onEvent(fragment.getActivity(), "562", "容量优化-停止弹窗-后台上传");
        // optimizeDialog must already exist, or this throws a NullPointerException.
        fragment.optimizeDialog.cancel();
        fragment.getActivity().finish();
    }
}
