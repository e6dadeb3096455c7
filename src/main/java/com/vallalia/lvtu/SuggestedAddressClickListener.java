/*
 * Click handler for MapActivity's suggested-address rows. It logs an event, copies the chosen
 * address onto the activity's photo, and finishes with RESULT_OK and the photo under "Photo".
 */
package com.vallalia.lvtu;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.baidu.mobstat.StatService;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.vallalia.lvtu.protocol.ApiResult;

class SuggestedAddressClickListener implements
View.OnClickListener {

final MapActivity activity;

SuggestedAddressClickListener(MapActivity activity) {
    this.activity = activity;
}

@Override
public void onClick(View v) {

	StatService.onEvent(activity, "141", "游记-照片详情界面-修改照片位置界面-自动推荐地址列表-点击");  

    // The row's tag must hold a LocationItem; the cast fails on any other object.
    ApiResult.getSuggestedAddressListResult.LocationItem item = (ApiResult.getSuggestedAddressListResult.LocationItem)v.getTag();
    if(activity.photo != null){
        activity.photo.getExtensions().setTimestamp(item.getAddressId());
        activity.photo.getExtensions().setAddress(item.getName());
        
        // Coordinates are parsed and copied only when both are present, with latitude going to
        // offsetY and longitude to offsetX.
        if(item.getLat() != null && item.getLng() != null){
            activity.photo.getExtensions().setOffsetY(Float.parseFloat(item.getLat()));
            activity.photo.getExtensions().setOffsetX(Float.parseFloat(item.getLng()));
        }
    }
	Intent intent = new Intent();
    intent.putExtra("Photo",activity.photo);
    activity.setResult(Activity.RESULT_OK, intent);
    // The map center is given in microdegrees; for example, a latitude of 39.9 becomes 39900000.
    activity.mapView.getController().setCenter(new GeoPoint((int)(activity.latitude*1E6),(int)(activity.longitude*1E6)));
    activity.finish();
}
}
