/*
 * Map listener for MapActivity that shows a short toast naming a tapped base-map point of
 * interest. The other map events are ignored.
 */
package com.vallalia.lvtu;

import android.graphics.Bitmap;
import android.widget.Toast;

import com.baidu.mapapi.map.MKMapViewListener;
import com.baidu.mapapi.map.MapPoi;

class MapPoiClickListener implements MKMapViewListener {
	final MapActivity activity;

	MapPoiClickListener(final MapActivity activity) {
		this.activity = activity;
	}

	/* 在此处理底图poi点击事件 显示底图poi名称 */
	@Override
	public void onClickMapPoi(final MapPoi poi) {
		// A null poi is ignored.
		if (poi != null) {
			String title = poi.strText;
			Toast.makeText(activity, title, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onGetCurrentMap(final Bitmap bitmap) {
	}

	@Override
	public void onMapAnimationFinish() {
	}

	@Override
	public void onMapMoveFinish() {
	}
}
