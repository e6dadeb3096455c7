/*
 * Re-runs the fragment's refreshWeather on the handler's thread after weather data has been
 * applied.
 */
package com.vallalia.lvtu.photograph;

class WeatherReloadRunnable implements Runnable {
	final WeatherCallback callback;

	WeatherReloadRunnable(WeatherCallback c) {
		callback = c;
	}

	@Override
	public void run() {
		callback.fragment.refreshWeather();
	}
}
