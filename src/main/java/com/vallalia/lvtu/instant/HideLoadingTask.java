/*
 * Posted by EarthFrameCallback.onHide: makes the flag layout visible again and hides the loading
 * indicator.
 */
package com.vallalia.lvtu.instant;

import android.view.View;

class HideLoadingTask implements Runnable {
	final EarthFrameCallback owner;
	HideLoadingTask(EarthFrameCallback owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.owner.flagLayout.setVisibility(View.VISIBLE);
		owner.owner.rotationListener.hide();
	}
}
