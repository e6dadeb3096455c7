/*
 * Receives progress values from ProgressTimer's ticks, on the timer's own thread.
 */
package com.vallalia.lvtu.ui.guideAcitivity;

interface ProgressListener {
	void onProgress(int value);
}
