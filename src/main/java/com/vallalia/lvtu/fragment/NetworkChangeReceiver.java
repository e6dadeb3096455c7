/*
 * Broadcast receiver tied to a SpaceFitFragment. When the active network is Wi-Fi and is reported
 * as disconnected, it posts a WifiDisconnectedNotifier to the fragment's handler, which builds the
 * warning dialog when the handler runs it.
 */
package com.vallalia.lvtu.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.vallalia.lvtu.core.LvtuApplication;

class NetworkChangeReceiver extends BroadcastReceiver {

    final SpaceFitFragment fragment;

    NetworkChangeReceiver(SpaceFitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Returns early once the fragment is detached, because the notifier needs its activity.
        if (fragment.getActivity() == null)
            return;
        Log.i("NetworkChangeReceiver", "enter");
        ConnectivityManager connMgr = (ConnectivityManager) LvtuApplication.getInstance()
                .getSystemService("connectivity");
        if (connMgr != null) {
            NetworkInfo info = connMgr.getActiveNetworkInfo();
            // When there is no active network the info is null and nothing is posted; only a Wi-Fi
            // network in the DISCONNECTED state leads to the dialog.
            if (info != null && info.getState() == NetworkInfo.State.DISCONNECTED) {
                int type = info.getType();
                if (type == ConnectivityManager.TYPE_WIFI) {
                    fragment.getHandler().post(new WifiDisconnectedNotifier(this));
                }
            }
        }
    }
}
