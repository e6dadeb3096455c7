/*
 * Returns Build.SERIAL, a field available from API 9.
 */
package com.vallalia.lvtu.utils;

import android.annotation.TargetApi;
import android.os.Build;

final class SerialNumberProvider {
	@TargetApi(9)
	public String getSerial() {
		return Build.SERIAL;
	}
}
