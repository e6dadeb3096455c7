/*
 * Callback contract for space fit start, percentage progress and completion events.
 */
package com.vallalia.lvtu.b.listener;

public interface SpaceFitListener {
	void onSpaceFitStart();

	void onProgress(int percent);

	void onComplete(long timeout);
}
