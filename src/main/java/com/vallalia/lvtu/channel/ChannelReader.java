package com.vallalia.lvtu.channel;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Reads the app's channel name, caching the manifest value in the "SystemSettings" preferences so
 * the package lookup runs only once.
 */
public class ChannelReader {
    private static final String KEY = "APK_CHANNEL";
    private static final String SHARED_PRE = "SystemSettings";

    public ChannelReader(Context context) {
        super();
    }

    public String getChannel(Context context) {
        // First, try to read from SharedPreference, the channel must be read
        // once so it can be used next time
        SharedPreferences sp = context.getSharedPreferences(SHARED_PRE, Context.MODE_PRIVATE);
        String channel = sp.getString(KEY, "DEFAULT");
        // "DEFAULT" marks "not cached yet". If the lookup below throws, "DEFAULT" is stored and
        // the manifest is read again next time.
        if (channel.equals("DEFAULT")) {
            // We have not save value into SharedPreference yet, try to read it
            // from AndroidManifest
            ApplicationInfo ai = null;
            try {
                ai = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                        PackageManager.GET_META_DATA);
                // Value of the "CHANNEL" meta-data entry in the application tag.
                channel = ai.metaData.getString("CHANNEL");
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            // Because now the channel value is from AndroidManifest, we must
            // save it into SharedPreference
            sp = context.getSharedPreferences(SHARED_PRE, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString(KEY, channel);
            editor.commit();
        }
        return channel;
    }
}
