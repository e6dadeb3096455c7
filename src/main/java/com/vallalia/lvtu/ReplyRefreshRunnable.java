/*
 * One-second tick that reschedules itself on refreshHandler; on every fifth tick, about every five
 * seconds, it refreshes the replies and resets the counter.
 */
package com.vallalia.lvtu;

class ReplyRefreshRunnable implements Runnable {
final FeedBackActivity activity;

ReplyRefreshRunnable(FeedBackActivity activity) {
	this.activity = activity;
}

public void run() {
	activity.refreshHandler.postDelayed(this, 1000);
	activity.refreshTicks++;
	if (activity.refreshTicks % 5 == 0) {
		activity.refreshReplies();
		activity.refreshTicks = 0;
	}
}
}
