/*
 * Handles JPush broadcasts. A tap on a notification is the one action that opens a screen. What it
 * opens depends on the tp and linkUrl values in the JSON extras: either a lvtuapp deep link routed
 * by handleLvtuUri, a WebFragment for a plain link, or MainActivity. The other actions only log,
 * and a received notification also records a statistics event.
 */
package com.vallalia.lvtu.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.ContainerActivity;
import com.vallalia.lvtu.LvtuWebview;
import com.vallalia.lvtu.MainActivity;
import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.fragment.FragmentRouter;
import com.vallalia.lvtu.fragment.WebFragment;
import com.vallalia.lvtu.instant.InstantFragment;
import com.vallalia.lvtu.instant.InstantShareFragment;
import com.vallalia.lvtu.instant.MessageFragment;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class PushMessageReceiver extends BroadcastReceiver {
    /**
     * Builds a log string with one line per extra. The notification id is read with getInt because
     * it is stored as an int. Every other key is read with getString, which yields null for a
     * value of another type.
     */
    private static String bundleToString(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    private static void handleLvtuUri(Context context, String url) {
        Uri uri = Uri.parse(url);
        if (!"lvtuapp".equalsIgnoreCase(uri.getScheme()) || !"lvtu".equalsIgnoreCase(uri.getHost())) {
            return;
        }

        String path = uri.getPath();
        if (path == null) {
            return;
        }

        // Built up front as the bottom of the back stack for each branch that calls
        // startActivities.
        Intent mainIntent = new Intent(context, MainActivity.class);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if ("/dailynewspaper".equalsIgnoreCase(path)) {
            Intent containerIntent = new Intent(context, ContainerActivity.class);
            // Each branch names a fragment class under activity_content. DailyOpen is set only
            // here, which is what sets this route apart from /traveltime, since that route names
            // the same fragment.
            containerIntent.putExtra("activity_content", InstantFragment.class.getName());
            containerIntent.putExtra("DailyOpen", "OpenDaily");
            containerIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            context.startActivities(new Intent[] {mainIntent, containerIntent});
        } else if ("/commentorparise".equalsIgnoreCase(path)) {
            // This route needs the url query parameter; without it nothing opens.
            String linkUrl = uri.getQueryParameter("url");
            if (linkUrl == null) {
                return;
            }
            try {
                // The UTF-8 decoded value replaces the method's url argument, and that is what
                // LvtuUrl carries below.
                url = URLDecoder.decode(linkUrl, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            Intent containerIntent = new Intent(context, ContainerActivity.class);
            containerIntent.putExtra("activity_content", InstantShareFragment.class.getName());
            containerIntent.putExtra("LvtuUrl", url);
            containerIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            context.startActivities(new Intent[] {mainIntent, containerIntent});
        } else if ("/photoexp".equalsIgnoreCase(path)) {
            // This path opens nothing and only logs.
            Log.e("PushReceiverActivity", "photoexp error");
        } else if ("/message".equalsIgnoreCase(path)) {
            Intent containerIntent = new Intent(context, ContainerActivity.class);
            containerIntent.putExtra("activity_content", MessageFragment.class.getName());
            // Here LvtuUrl comes from LvtuWebview.getMessageList(), not from the link itself.
            containerIntent.putExtra("LvtuUrl", LvtuWebview.getMessageList());
            containerIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            context.startActivities(new Intent[] {mainIntent, containerIntent});
        } else if ("/traveltime".equalsIgnoreCase(path)) {
            Intent containerIntent = new Intent(context, ContainerActivity.class);
            containerIntent.putExtra("activity_content", InstantFragment.class.getName());
            containerIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            context.startActivities(new Intent[] {mainIntent, containerIntent});
        } else if ("/searchInstant".equalsIgnoreCase(path)) {
            Intent containerIntent = new Intent(context, ContainerActivity.class);
            containerIntent.putExtra("activity_content", InstantFragment.class.getName());
            Bundle bundle = new Bundle();
            // Every query parameter is copied as a string into the instantSearch bundle, so
            // ?city=a&tag=b gives two entries, and a repeated key keeps only its first value.
            for (String key : uri.getQueryParameterNames()) {
                bundle.putString(key, uri.getQueryParameter(key));
            }
            containerIntent.putExtra("instantSearch", bundle);
            containerIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            context.startActivities(new Intent[] {mainIntent, containerIntent});
        } else if ("/instantweb".equalsIgnoreCase(path)) {
            String linkUrl = uri.getQueryParameter("url");
            Intent containerIntent = new Intent(context, ContainerActivity.class);
            containerIntent.putExtra("activity_content", FragmentRouter.class.getName());
            // An empty or missing url is left out, so the router gets no URL_KEY extra at all.
            if (!TextUtils.isEmpty(linkUrl)) {
                containerIntent.putExtra(FragmentRouter.URL_KEY, linkUrl);
            }
            containerIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // Unlike the other routes, only the container starts, with no MainActivity beneath it.
            context.startActivity(containerIntent);
        }
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        Log.d("MyReceiver", "onReceive - " + intent.getAction() + ", extras: " + bundleToString(bundle));

        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            Log.d("MyReceiver", "接收Registration Id : " + regId);
        } else if (JPushInterface.ACTION_UNREGISTER.equals(intent.getAction())) {
            String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            Log.d("MyReceiver", "接收UnRegistration Id : " + regId);
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            Log.d("MyReceiver", "接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            StatService.onEvent(context, "179", "基础-收到Push次数");

            Log.d("MyReceiver", "接收到推送下来的通知");
            int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            Log.d("MyReceiver", "接收到推送下来的通知的ID: " + notifactionId);
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            StatService.onEvent(context, "180", "基础-点击Push次数");

            Log.d("MyReceiver", "用户点击打开了通知");
            String alert = bundle.getString(JPushInterface.EXTRA_ALERT);

            // json 处理
            String linkUrl = "";
            // These defaults apply when the extras lack keys. Because linkUrl is read before tp, a
            // missing tp throws after the link is already set, so the link is kept and tp stays 0;
            // a JSON parse failure keeps both defaults.
            int tp = 0;
            try {
                JSONObject jExtra = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                if (!jExtra.isNull("linkUrl")) {      // 点击目标链接
                    linkUrl = jExtra.getString("linkUrl");
                }
                tp = jExtra.getInt("tp");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // With tp 2 the link is treated as a deep link, and an empty link has no scheme, so
            // nothing opens. With tp 1 the alert, link and type are saved through the gallery
            // first. Then, as for any other tp, a non-empty link opens WebFragment with the web
            // bar shown, and an empty one opens MainActivity.
            if (tp == 2) {
                handleLvtuUri(context, linkUrl);
            } else {
                if (tp == 1) {
                    LvtuApplication.getInstance().getGallery().saveNotification(alert, linkUrl, tp);
                }
                if (!linkUrl.isEmpty()) {
                    Intent containerIntent = new Intent(context, ContainerActivity.class);
                    containerIntent.putExtra("activity_content", WebFragment.class.getName());
                    containerIntent.putExtra("URL", linkUrl);
                    containerIntent.putExtra("show_webbar", true);
                    containerIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    context.startActivity(containerIntent);
                } else {
                    Intent intentMain = new Intent(context, MainActivity.class);
                    intentMain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intentMain);
                }
            }
        } else {
            Log.d("MyReceiver", "Unhandled intent - " + intent.getAction());
        }
    }
}
