/*
 * Lowers the indicator's paint alpha by fadeBy every 30 ms, clamped at zero, and stops there; from
 * 255 with fadeBy 51 this takes five steps.
 */
package com.vallalia.lvtu.widget;

class FadeRunnable implements Runnable {
	final UnderlinePageIndicator indicator;

	FadeRunnable(UnderlinePageIndicator indicator) {
		this.indicator = indicator;
	}

	@Override
	public void run() {
		if (indicator.fades) {
			int alpha = Math.max(indicator.paint.getAlpha() - indicator.fadeBy, 0);
			indicator.paint.setAlpha(alpha);
			indicator.invalidate();
			if (alpha > 0) {
				indicator.postDelayed(this, 30L);
			}
		}
	}
}
