/*
 * Caches one weather row's child views, found once in createItemView. The weatherText tag also
 * carries the row's current LivePicWeather, which both row listeners read.
 */
package com.vallalia.lvtu.instant;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrelor.widget.AsyncImageView;

class WeatherViewHolder {
	final CityWeatherAdapter adapter;
	WeatherViewHolder(CityWeatherAdapter adapter) {
		this.adapter = adapter;
	}
    ViewGroup container;
    AsyncImageView cityIcon;
    TextView cityName;
    TextView weatherText;
    ImageView weatherIcon;
    TextView timeText;
}
