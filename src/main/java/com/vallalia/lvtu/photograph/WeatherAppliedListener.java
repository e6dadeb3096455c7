/*
 * Notified by WeatherFillCallback after a weather entry has been applied to photos.
 */
package com.vallalia.lvtu.photograph;

public interface WeatherAppliedListener {
	void onWeatherApplied();
}
