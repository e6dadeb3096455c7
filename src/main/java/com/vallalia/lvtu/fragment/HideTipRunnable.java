/*
 * Posted 6 seconds after optimization finishes: hides the tip bar and logs a StatService event.
 */
package com.vallalia.lvtu.fragment;

import android.view.View;

import com.baidu.mobstat.StatService;

class HideTipRunnable implements Runnable {

	final ExperienceListFragment fragment;

	HideTipRunnable(ExperienceListFragment fragment) {
		this.fragment = fragment;
	}

	public void run() {
		fragment.tipView.setVisibility(View.GONE);
		StatService.onEvent(fragment.getActivity(), "270", "相册Tab-顶部深度整理提示条-成功完成-次数");
	}
}
