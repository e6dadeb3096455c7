/*
 * Once weather data has been applied, posts a refresh of the fragment's weather line through the
 * handler created in refreshWeather.
 */
package com.vallalia.lvtu.photograph;

import android.os.Handler;

class WeatherCallback implements WeatherAppliedListener {
	final PhotoDetailFragment fragment;
	final Handler handler;
	WeatherCallback(PhotoDetailFragment ft, Handler h) {
		fragment = ft;
		handler = h;
	}
			@Override
			public void onWeatherApplied() {
				handler.post(new WeatherReloadRunnable(this));
			}
}
