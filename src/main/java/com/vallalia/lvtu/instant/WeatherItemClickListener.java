/*
 * Opens the weather detail page for a tapped row. The entry comes from the weather text tag, and
 * LvtuWebview builds the page address from its city id. Only type 1 entries, the followed cities,
 * also log stat event 566.
 */
package com.vallalia.lvtu.instant;

import android.view.View;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.LvtuWebview;
import com.vallalia.lvtu.protobean.weather.LivePicWeather;

class WeatherItemClickListener implements View.OnClickListener {
	final CityWeatherAdapter adapter;
	final WeatherViewHolder holder;
	WeatherItemClickListener(CityWeatherAdapter adapter, WeatherViewHolder holder) {
		this.adapter = adapter;
	    this.holder = holder;
	}
	@Override
	public void onClick(View view) {
		LivePicWeather entry = (LivePicWeather) holder.weatherText.getTag();
		String url = LvtuWebview.getCityWeatherUrl(String.valueOf(entry.cityId));
		Navigator.openWebPage(adapter.context, url);
    	// The page opens first; a null type then throws NullPointerException when the switch
    	// unboxes it.
    	switch (entry.type) {
    	case 1:
    		StatService.onEvent(adapter.context, "566", "时景天气-我的关注天气详情点击次数");
    		break;
    	case 2:
        	break;
    	case 3:
        	break;
    	}
	}	
}
