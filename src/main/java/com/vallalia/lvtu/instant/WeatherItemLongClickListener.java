/*
 * A long press logs stat event 568. Unless the entry's type is 3, the global popular cities, it
 * then opens an ActionDialog titled with the city name and the Chinese words for weather forecast,
 * whose unfollow button triggers DeleteConfirmListener.
 */
package com.vallalia.lvtu.instant;

import android.view.View;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.protobean.weather.LivePicWeather;
import com.vallalia.lvtu.ui.view.ActionDialog;

class WeatherItemLongClickListener implements View.OnLongClickListener {
	final CityWeatherAdapter adapter;
	final WeatherViewHolder holder;
	WeatherItemLongClickListener(CityWeatherAdapter adapter, WeatherViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}
	@Override
	public boolean onLongClick(View v) {
		StatService.onEvent(adapter.context, "568", "时景天气-长按出现删除浮层次数");
    	LivePicWeather entry = (LivePicWeather) holder.weatherText.getTag();
    	// 热门城市不能取消关注
    	if (entry.type.intValue() != 3) {
    		final ActionDialog dialog = new ActionDialog(adapter.context);
    	    dialog.setTitle(entry.cityName + "天气预报");
    	    dialog.setPrimaryButton("取消关注", new DeleteConfirmListener(this, entry, dialog));
    	    dialog.show();
    	}
		// Reports the long press as not consumed.
		return false;	
	}
}
