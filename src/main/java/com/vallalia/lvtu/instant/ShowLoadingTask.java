/*
 * Posted by EarthFrameCallback.onShow: hides the flag layout and shows the loading indicator.
 */
package com.vallalia.lvtu.instant;

import android.view.View;

class ShowLoadingTask implements Runnable {
	final EarthFrameCallback owner;
	ShowLoadingTask(EarthFrameCallback owner) {
		this.owner = owner;
	}
	@Override
	public void run() {
		owner.owner.flagLayout.setVisibility(View.GONE);
		owner.owner.rotationListener.show();
	}
}
