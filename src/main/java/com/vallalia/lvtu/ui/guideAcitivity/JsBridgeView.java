/*
 * Frame view that exposes Start to JavaScript; a call forwards to the hosting GuideActivity's
 * controller, which posts the splash-end event on its handler.
 */
package com.vallalia.lvtu.ui.guideAcitivity;

import android.annotation.SuppressLint;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;

@SuppressLint("ViewConstructor")
class JsBridgeView extends FrameLayout {
	@SuppressWarnings("unused")
	@JavascriptInterface
	public void Start() {
		((GuideActivity)getContext()).controller.onJsStart();
	}

	protected JsBridgeView(GuideActivity activity) {
		super(activity);
	}
}
