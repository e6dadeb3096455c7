/*
 * Startup screen. An animated splash fills the content frame, and a GuideController, started at
 * the end of onCreate, drives the later switch to the progress view and the launch of
 * MainActivity.
 */
package com.vallalia.lvtu.ui.guideAcitivity;

import android.os.Bundle;
import android.view.Menu;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.vallalia.lvtu.BaseActivity;

public class GuideActivity extends BaseActivity {
	SplashView splashView;
	JsBridgeView jsBridge;
	ProgressView progressView;
	FrameLayout container;
	GuideController controller;
	/**
	 * Set while an OpenMainTask is pending, so repeated onEnterMain calls post only one.
	 */
	boolean navigating = false;

	private void initController() {
		controller = new GuideController(new GuideCallback(this));
	}

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);

		initController();

		container = (FrameLayout)findViewById(android.R.id.content);

		splashView = new SplashView(this, this);
		container.addView(splashView,
				new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.MATCH_PARENT));
		splashView.startAnimations();

		controller.start();
	}

	@Override
	public boolean onCreatePanelMenu(int featureId, Menu menu) {
		return true;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}
}
