/*
 * Base for the statistics strategies; it holds the context used to send events and declares the
 * swipe, collapse and expand hooks that StatTracker forwards to.
 */
package com.vallalia.lvtu.photograph;

import android.content.Context;

abstract class StatStrategy {
	protected Context context = null;
	final StatTracker tracker;

	protected StatStrategy(StatTracker tracker, Context context) {
		this.tracker = tracker;
		this.context = context;
	}

	abstract void onSwipe();

	abstract void onCollapse();

	abstract void onExpand();
}
