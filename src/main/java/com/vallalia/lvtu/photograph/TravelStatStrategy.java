/*
 * Statistics strategy that reports each swipe, mask collapse and mask expand as a Baidu Mobile
 * Stats event, each with its own fixed id and label, sent through the context held by
 * StatStrategy.
 */
package com.vallalia.lvtu.photograph;

import android.content.Context;

import com.baidu.mobstat.StatService;

class TravelStatStrategy extends StatStrategy {
	final StatTracker tracker;

	public TravelStatStrategy(StatTracker tracker, Context context) {
		super(tracker, context);
		this.tracker = tracker;
	}

	@Override
	void onSwipe() {
		StatService.onEvent(context, "409", "游记Tab-查看照片大图界面-左右滑动-次数");
	}

	@Override
	void onCollapse() {
		StatService.onEvent(context, "410", "游记Tab-查看照片大图界面-照片蒙版收折-次数");
	}

	@Override
	void onExpand() {
		StatService.onEvent(context, "411", "游记Tab-查看照片大图界面-照片蒙版展开-次数");
	}
}
