/*
 * Chooses one statistics strategy at construction from a type code: 0 to 3 select the four event
 * sets, and any other value selects the no-op strategy. Each track call is then forwarded to that
 * strategy.
 */
package com.vallalia.lvtu.photograph;

import android.content.Context;

public class StatTracker {

	private StatStrategy strategy = null;

	public StatTracker(Context context, int type) {
		switch (type) {
		case 0:
			strategy = new PhotoDetailStatStrategy(this, context);
			break;
		case 1:
			strategy = new CircleStatStrategy(this, context);
			break;
		case 2:
			strategy = new SearchStatStrategy(this, context);
			break;
		case 3:
			strategy = new TravelStatStrategy(this, context);
			break;
		default:
			strategy = new NoOpStatStrategy(this, context);
			break;
		}
	}

	public void trackSwipe() {
		strategy.onSwipe();
	}

	public void trackCollapse() {
		strategy.onCollapse();
	}

	public void trackExpand() {
		strategy.onExpand();
	}
	
}
