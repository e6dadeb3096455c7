/*
 * Resumes uploading on a broadcast when the network settings allow it and the TravelPhotoDao query
 * filtered on Flags with the bit 1 << TYPE_SINGLE gives a result above zero. Two preference gates
 * run first, in this order. With WIFI_UPLAOD on, having no network or a mobile network stops here.
 * With REMOTE_UPLOAD off, having no network or a roaming mobile network stops here. The database
 * is queried only after both gates pass, so a rejected network never reaches it.
 */
package com.vallalia.lvtu.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.dao.TravelPhotoDao;
import com.vallalia.lvtu.common.DaoManager;
import com.vallalia.lvtu.model.TravelPhoto;

public class BatteryACReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(final Context context, Intent intent) {

		if (LvtuApplication.getInstance().getSettingsPrefs().getBoolean("WIFI_UPLAOD", false)) {
			ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = manager.getActiveNetworkInfo();
			// A null active network means there is no connection at all, so it is rejected
			// together with mobile.
			if (networkInfo == null || networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
				return;
			}
		}

		if (!LvtuApplication.getInstance().getSettingsPrefs().getBoolean("REMOTE_UPLOAD", false)) {
			ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = manager.getActiveNetworkInfo();
			if (networkInfo == null) {
				return;
			}
			if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
				TelephonyManager t = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
				// Roaming is read both from the network info and from the telephony service, and
				// either one reporting it is enough to skip.
				if (networkInfo.isRoaming() || t.isNetworkRoaming()) {
					return;
				}
			}
		}
		if ((int) DaoManager.getTravelDao().getTravelPhotoDao().j()
				.a(TravelPhotoDao.Properties.Flags.g((1 << TravelPhoto.TYPE_SINGLE)))
				.h() > 0) {
			StatService.onEvent(context, "195", "基础-恢复上传状态-次数");
			LvtuApplication.getInstance().startUpload(context);
		}
	}

}
