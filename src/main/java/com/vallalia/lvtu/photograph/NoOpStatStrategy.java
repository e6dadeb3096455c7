/*
 * Statistics strategy whose swipe, collapse and expand hooks do nothing; StatTracker falls back to
 * it for any unrecognized type code.
 */
package com.vallalia.lvtu.photograph;

import android.content.Context;

class NoOpStatStrategy extends StatStrategy {
	final StatTracker tracker;

	protected NoOpStatStrategy(StatTracker tracker, Context context) {
		super(tracker, context);
		this.tracker = tracker;
	}

	@Override
	void onSwipe() {
	}

	@Override
	void onCollapse() {
	}

	@Override
	void onExpand() {
	}
}
