/*
 * Posted 6 seconds after the optimized message: hides tipView and records StatService event 270,
 * the same event and label as the failure path.
 */
package com.vallalia.lvtu.fragment;

import android.view.View;

import com.baidu.mobstat.StatService;

class HideTipAfterOptimizeRunnable implements Runnable {
	final ExperienceFragment fragment;

	HideTipAfterOptimizeRunnable(ExperienceFragment experiencefragment) {
		fragment = experiencefragment;
	}

	@Override
	public void run() {
		fragment.tipView.setVisibility(View.GONE);
		StatService.onEvent(fragment.getActivity(), "270",
				"\u76F8\u518CTab-\u9876\u90E8\u6DF1\u5EA6\u6574\u7406\u63D0\u793A\u6761-\u6210\u529F\u5B8C\u6210-\u6B21\u6570");
	}
}
