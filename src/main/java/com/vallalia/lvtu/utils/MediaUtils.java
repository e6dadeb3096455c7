/*
 * Media helpers: choosing an upload value from a user setting and the current network, checking
 * for OpenGL ES 2.0 support, and encoding a bitmap as JPEG bytes.
 */
package com.vallalia.lvtu.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.vallalia.lvtu.core.LvtuApplication;

import java.io.ByteArrayOutputStream;

public class MediaUtils {

    @SuppressWarnings("deprecation")
    public static int getUploadQuality(LvtuApplication application) {
        if (application.getSettingsPrefs().getBoolean("ORI_UPLOAD", false)) {
            return Integer.MAX_VALUE;
        }
        // The setting is checked first, so it wins even while the device is offline.
        final ConnectivityManager cm = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo info = cm.getActiveNetworkInfo();

        if (info == null) {
            return 0;
        }

        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            final int subType = info.getSubtype();

            // Both subtype groups return 720; NETWORK_TYPE_UNKNOWN falls in this first group.
            if (subType == TelephonyManager.NETWORK_TYPE_GPRS || subType == TelephonyManager.NETWORK_TYPE_CDMA
                    || subType == TelephonyManager.NETWORK_TYPE_EDGE || subType == TelephonyManager.NETWORK_TYPE_1xRTT
                    || subType == TelephonyManager.NETWORK_TYPE_IDEN || subType == TelephonyManager.NETWORK_TYPE_UNKNOWN) {
                return 720;
            } else if (subType == TelephonyManager.NETWORK_TYPE_UMTS || subType == TelephonyManager.NETWORK_TYPE_EVDO_0
                    || subType == TelephonyManager.NETWORK_TYPE_HSDPA || subType == TelephonyManager.NETWORK_TYPE_HSPA
                    || subType == TelephonyManager.NETWORK_TYPE_EVDO_A || subType == TelephonyManager.NETWORK_TYPE_EVDO_B
                    || subType == TelephonyManager.NETWORK_TYPE_EHRPD || subType == TelephonyManager.NETWORK_TYPE_HSPAP
                    || subType == TelephonyManager.NETWORK_TYPE_LTE
                    || subType == TelephonyManager.NETWORK_TYPE_HSUPA) {
                return 720;
            }
        } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return 1600;
        }

        return 0;
    }

    public static boolean isGlEs2Supported(Context context) {
        final ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        // reqGlEsVersion holds the major version in the upper 16 bits and the minor in the lower,
        // so 0x20000 means 2.0 and any later version such as 0x30000 also passes.
        return am.getDeviceConfigurationInfo().reqGlEsVersion >= 0x20000;
    }

    public static byte[] compressToJpeg(Bitmap srcBmp) {
        byte[] dataBuf = null;
        ByteArrayOutputStream byteOutput = new ByteArrayOutputStream();
        // JPEG quality 80 out of 100.
        srcBmp.compress(Bitmap.CompressFormat.JPEG, 80, byteOutput);
        dataBuf = byteOutput.toByteArray();
        return dataBuf;
    }
}
