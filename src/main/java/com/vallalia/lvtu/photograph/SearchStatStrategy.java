/*
 * Statistics strategy that reports each swipe, mask collapse and mask expand as a Baidu Mobile
 * Stats event, each with its own fixed id and label, sent through the context held by
 * StatStrategy.
 */
package com.vallalia.lvtu.photograph;

import android.content.Context;

import com.baidu.mobstat.StatService;

class SearchStatStrategy extends StatStrategy {
	final StatTracker tracker;

	public SearchStatStrategy(StatTracker tracker, Context context) {
		super(tracker, context);
		this.tracker = tracker;
	}

	@Override
	public void onSwipe() {
		StatService.onEvent(context, "406", "查找Tab-查看照片大图界面-左右滑动-次数");
	}

	@Override
	public void onCollapse() {
		StatService.onEvent(context, "407", "查找Tab-查看照片大图界面-照片蒙版收折-次数");
	}

	@Override
	public void onExpand() {
		StatService.onEvent(context, "408", "查找Tab-查看照片大图界面-照片蒙版展开-次数");
	}
}
