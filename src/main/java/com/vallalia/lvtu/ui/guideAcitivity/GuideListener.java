/*
 * Events GuideController posts on its handler for the guide screen to apply.
 */
package com.vallalia.lvtu.ui.guideAcitivity;

public interface GuideListener {
	void onSplashEnd();
	void onProgressUpdate(int progress);
	void onEnterMain();
}
