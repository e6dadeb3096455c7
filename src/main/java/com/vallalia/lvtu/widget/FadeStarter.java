/*
 * Starts the indicator's fade by posting its fadeRunnable, but only if fading is still enabled
 * when this runs.
 */
package com.vallalia.lvtu.widget;

class FadeStarter implements Runnable {
	final UnderlinePageIndicator indicator;

	FadeStarter(UnderlinePageIndicator indicator) {
		this.indicator = indicator;
	}

	@Override
	public void run() {
		if (indicator.fades) {
			indicator.post(indicator.fadeRunnable);
		}
	}
}
