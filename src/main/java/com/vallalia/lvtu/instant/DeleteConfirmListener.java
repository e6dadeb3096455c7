/*
 * Runs when the user confirms unfollowing in the long-press dialog. It logs stat event 569, then
 * calls updateAlbumFlag with the city id, false and the entry's type, and a DeleteCallback closes
 * the dialog and reports the result.
 */
package com.vallalia.lvtu.instant;

import android.view.View;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.protobean.weather.LivePicWeather;
import com.vallalia.lvtu.protocol.ProtocolApi;
import com.vallalia.lvtu.ui.view.ActionDialog;

class DeleteConfirmListener implements View.OnClickListener {
	final WeatherItemLongClickListener listener;
	final LivePicWeather weather;
	final ActionDialog dialog;
	
	DeleteConfirmListener(WeatherItemLongClickListener listener, LivePicWeather weather, ActionDialog dialog) {
		this.listener = listener;
		this.weather = weather;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		StatService.onEvent(listener.adapter.context, "569", "时景天气-关注城市确定删除点击次数");
		ProtocolApi.updateAlbumFlag(weather.cityId.longValue(), false, weather.type.intValue(), new DeleteCallback(this));
	}

}
