/*
 * Supplies a device identifier by trying sources in order: the telephony device ID, then a
 * hardware serial number, then a random UUID kept in private preferences so it stays the same
 * across runs. Each step runs only when the previous one gave null or an empty string, and the
 * UUID step never returns an empty value.
 */
package com.vallalia.lvtu.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.vallalia.lvtu.core.LvtuApplication;

import java.lang.reflect.Method;
import java.util.UUID;

public class DeviceUtils {

	public static String getDeviceId2() {
		TelephonyManager telephonyManager = (TelephonyManager) LvtuApplication
				.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
		String terminalId = telephonyManager.getDeviceId();
		if (TextUtils.isEmpty(terminalId)) {
			terminalId = getSerialNumber();
		}
		if (TextUtils.isEmpty(terminalId)) {
			terminalId = getOrCreateGuid();
		}
		return terminalId;
	}

	/**
	 * Uses "unknown" as the not-found marker: Build.SERIAL first on API 9 and later, then the
	 * system properties ro.serialno, gsm.device.sn and ril.serialnumber, read through reflection
	 * since SystemProperties is a hidden API. A failed reflective call leaves the marker, which is
	 * turned into an empty string at the end.
	 */
	public static String getSerialNumber() {
		String serial = "unknown";
		// Build.SERIAL is read inside SerialNumberProvider so the field is only touched on API 9
		// and later.
		if (Build.VERSION.SDK_INT >= 9) {
			serial = new SerialNumberProvider().getSerial();
		}
		if ("unknown".equals(serial)) {
			try {
				Class<?> c = Class.forName("android.os.SystemProperties");
				Method get = c.getDeclaredMethod("get", String.class,
						String.class);
				serial = (String) get.invoke(null, "ro.serialno", "unknown");
				if ("unknown".equals(serial)) {
					serial = (String) get.invoke(null, "gsm.device.sn", "unknown");
				}
				if ("unknown".equals(serial)) {
					serial = (String) get.invoke(null, "ril.serialnumber",
							"unknown");
				}
			} catch (Exception e) {
			}
		}
		if ("unknown".equals(serial)) {
			serial = "";
		}
		return serial;
	}

	@SuppressWarnings("deprecation")
	private static String getOrCreateGuid() {
        SharedPreferences deviceSetting = LvtuApplication.getInstance()
                .getSharedPreferences("DeviceSetting", Context.MODE_PRIVATE);
		String savedGuid = deviceSetting.getString("Guid", "");

		if (TextUtils.isEmpty(savedGuid)) {
			savedGuid = UUID.randomUUID().toString();
			// commit writes synchronously, so every later call reads back this same GUID.
			deviceSetting.edit().putString("Guid", savedGuid).commit();
		}
		return savedGuid;
	}
}
