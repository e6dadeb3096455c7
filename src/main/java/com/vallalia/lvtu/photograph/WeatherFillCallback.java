/*
 * Writes fetched weather back into the PhotoShow objects that were sent. Each weather key is
 * matched against a photo's note, and PhotoExtensions are created when absent.
 */
package com.vallalia.lvtu.photograph;

import com.vallalia.lvtu.model.PhotoExtensions;
import com.vallalia.lvtu.model.PhotoShow;
import com.vallalia.lvtu.model.Weather;
import com.vallalia.lvtu.protocol.ApiResult.WeatherResult;
import com.vallalia.lvtu.protocol.ObjectCallback;

import java.util.List;

final class WeatherFillCallback extends ObjectCallback<WeatherResult> {
	final List photos;
	final WeatherAppliedListener listener;

	WeatherFillCallback(List photos, WeatherAppliedListener listener) {
		this.photos = photos;
		this.listener = listener;
	}

	@Override
	protected void onSuccess(WeatherResult result) {

		if (result.getWeatherList() != null) {
			for (Weather weather : result.getWeatherList()) {
				for (PhotoShow photoShow : (List<PhotoShow>) photos) {
					if (photoShow.getNote() != null
							&& weather.getKey().equals(photoShow.getNote())) {
						if (photoShow.getExtensions() == null) {
							photoShow.setExtensions(new PhotoExtensions());
						}
						photoShow.getExtensions().setWeather(weather);
					}
				}
				// The listener runs once per weather entry, after every photo has been checked,
				// and not at all on failure or when the list is null.
				listener.onWeatherApplied();
			}
		}
	}

	@Override
	protected void onFailure() {
	}
}
