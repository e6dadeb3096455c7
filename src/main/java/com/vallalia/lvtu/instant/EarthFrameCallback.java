/*
 * Relays progress start and end to an EarthFrameLayout. It sets autoRotate at once and, if a
 * rotationListener exists, posts a task through the layout to swap the flag layout and the loading
 * indicator.
 */
package com.vallalia.lvtu.instant;

class EarthFrameCallback implements ProgressCallback {
	final EarthFrameLayout owner;
	EarthFrameCallback(EarthFrameLayout owner) {
		this.owner = owner;
	}
	@Override
	public void onShow() {
		owner.autoRotate = true;
		if (owner.rotationListener != null) {
			owner.post(new ShowLoadingTask(this));
		}
	}
	@Override
	public void onHide() {
		owner.autoRotate = false;
		if (owner.rotationListener != null) {
			owner.post(new HideLoadingTask(this));
		}
	}
}
