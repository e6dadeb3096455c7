package com.vallalia.lvtu.fragment;

import android.view.View;
import android.view.animation.Animation;

class ProgressAnimationListener implements Animation.AnimationListener {

	final SortFragment fragment;

	ProgressAnimationListener(SortFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		// Checked only at each repeat: 99 (loading started) or 100 (counts arrived) stops the
		// loading. On stop it cancels the animation, hides the loading view and reports completion.
		if (fragment.progressView.getPercent() >= 99) {
			animation.cancel();
			fragment.spinner.clearAnimation();
			fragment.spinner.setVisibility(View.GONE);
			fragment.spinner.postInvalidate();
			fragment.resetLayout();
		}
	}

	@Override
	public void onAnimationStart(Animation animation) {
		// Every start of the animation reports that loading has started.
		fragment.startUpload();
	}
}
