/*
 * A click on the finished progress view asks the hosting GuideActivity's controller to enter the
 * main screen.
 */
package com.vallalia.lvtu.ui.guideAcitivity;

import android.view.View;

class ProgressClickListener implements View.OnClickListener {
	final ProgressView view;
	
	ProgressClickListener(final ProgressView view) {
		this.view = view;
	}
	
	@Override
	public void onClick(View v) {
		((GuideActivity)view.getContext()).controller.enterMain();
	}

}
