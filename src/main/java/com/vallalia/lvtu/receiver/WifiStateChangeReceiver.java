/*
 * Starts or stops uploading as connectivity changes, reading NetworkInfo from the broadcast's
 * EXTRA_NETWORK_INFO; if that extra is absent, nothing happens. A connected mobile network with
 * WIFI_UPLAOD off starts uploads when the TravelPhotoDao query on the Flags bit 1 << TYPE_SINGLE
 * gives a result above zero. The exception is when REMOTE_UPLOAD is off and the network is
 * roaming, which stops uploads instead. Connected Wi-Fi starts uploads under the same query
 * condition, and disconnected Wi-Fi stops them only while WIFI_UPLAOD is on. Other network types
 * and states are ignored.
 */
package com.vallalia.lvtu.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Parcelable;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.dao.TravelPhotoDao;
import com.vallalia.lvtu.common.DaoManager;
import com.vallalia.lvtu.model.TravelPhoto;

public class WifiStateChangeReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Parcelable parcelableExtra = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
		if (null != parcelableExtra) {
			NetworkInfo networkInfo = (NetworkInfo) parcelableExtra;
			if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
				NetworkInfo.State state = networkInfo.getState();
				if (!LvtuApplication.getInstance().getSettingsPrefs().getBoolean("WIFI_UPLAOD", false) && state == NetworkInfo.State.CONNECTED) {
					int travelPhoto = (int)DaoManager.getTravelDao().getTravelPhotoDao().j().a(TravelPhotoDao.Properties.Flags.g((1 << TravelPhoto.TYPE_SINGLE))).h();
					if (!LvtuApplication.getInstance().getSettingsPrefs().getBoolean("REMOTE_UPLOAD", false)) {
						// Unlike BatteryACReceiver, roaming here is read only from this
						// NetworkInfo and not from TelephonyManager.
						if (networkInfo.isRoaming()) {
							LvtuApplication.getInstance().stopUpload(context);
						} else {
							if (travelPhoto > 0) {
								StatService.onEvent(context, "195", "基础-恢复上传状态-次数");
								LvtuApplication.getInstance().startUpload(context);
							}
						}
					} else {
						if (travelPhoto > 0) {
							StatService.onEvent(context, "195", "基础-恢复上传状态-次数");
							LvtuApplication.getInstance().startUpload(context);
						}
					}
				}
			} else if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
				NetworkInfo.State state = networkInfo.getState();
				if (state == NetworkInfo.State.CONNECTED) {
					int travelPhoto = (int)DaoManager.getTravelDao().getTravelPhotoDao().j().a(TravelPhotoDao.Properties.Flags.g((1 << TravelPhoto.TYPE_SINGLE))).h();
					if (travelPhoto >  0) {
						StatService.onEvent(context, "195", "基础-恢复上传状态-次数");
						LvtuApplication.getInstance().startUpload(context);
					}
				} else if (state == NetworkInfo.State.DISCONNECTED) {
					// With WIFI_UPLAOD off, losing Wi-Fi leaves uploads as they are, because the
					// mobile branch above is then allowed to run them.
					if (LvtuApplication.getInstance().getSettingsPrefs().getBoolean("WIFI_UPLAOD", false)) {
						LvtuApplication.getInstance().stopUpload(context);
					}
				}
			}
		}
	}

}
