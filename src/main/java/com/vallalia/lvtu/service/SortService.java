/*
 * Adds GPS tags to photos and shows a notification about them, driven by location results.
 * onCreate gives one shared handler to two location helpers and starts with
 * LocationProvider.Baidu; onStartCommand records the hide choice, requests a location for a web
 * caller, posts a DcimScanner, or posts a StopWatchingTask. Location results write coordinates
 * into each pending photo's EXIF data and MediaStore row, then, while the stored show count is
 * below three, restart a 30-second timer that posts the notification. A failure code of -2
 * switches to skyhookClient.
 */
package com.vallalia.lvtu.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.provider.MediaStore;
import android.support.v4.app.NotificationCompat;

import com.baidu.mobstat.StatService;
import com.vallalia.lvtu.R;
import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.b.listener.SpaceFitListenerMarker;
import com.vallalia.lvtu.model.GeoPoint2;
import com.vallalia.lvtu.model.SinglePhotoItem;
import com.vallalia.lvtu.photograph.PhotographBrowserActivity;
import com.vallalia.lvtu.utils.Logger;

import java.io.IOException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class SortService extends WakeLockService implements SpaceFitListenerMarker {
    /**
     * Shared with both location helpers, and used for the delayed notification timer and the
     * posted tasks.
     */
    Handler handler;
    LocationProvider locationSource;
    /**
     * Time of the last result that started the timer; compared against timerSeconds to restart
     * rather than stack timers.
     */
    long lastChangeTime = 0L;
    /**
     * Ends up as the last pending item once GPS is written, and is the item handed to the timer.
     */
    FileInfo currentItem = null;
    LocationHelper locationClient = null;
    LocationHelper2 skyhookClient = null;
    /**
     * Files waiting for a location; created in onCreate and emptied when the second request
     * answers.
     */
    ArrayList<FileInfo> pendingItems = null;
    Runnable timerTask = null;
    ArrayList<ExifFileObserver> photos = new ArrayList<>();
    /**
     * Notification delay in seconds, which is also the window in which a new result restarts the
     * timer.
     */
    int timerSeconds = 30;
    /**
     * Set from each start intent; when true, results are broadcast to the caller instead of going
     * on to the notification path.
     */
    boolean runAsWeb = false;

    /**
     * Only -2 changes the source; other codes leave it as is, and a web caller still gets a
     * broadcast with all three values at 0.0.
     */
    public void onLocationFail(int num) {
        Logger.info("onFail", "start");
        if (num == -2) {
            this.locationSource = LocationProvider.Skyhook;
            this.skyhookClient.start();
        }
        if (this.runAsWeb) {
            Logger.info("onComplete", "send broadcast");
            Intent i = new Intent("com.vallalia.lvtu.broadcast.getlocation");
            i.putExtra("Longitude", 0.0d);
            i.putExtra("Latitude", 0.0d);
            i.putExtra("Altitude", 0.0d);
            sendBroadcast(i);
        }
    }

    public void onLocationResult(int requestCode, GeoPoint2 loc) {
        Logger.info("onComplete", "start step=" + requestCode);
        // LocationProvider.Baidu results come in two steps: request 0 tags every pending file and,
        // unless for a web caller, asks again with request 1; request 1 clears the list and goes
        // on to the timer. Skyhook results stop that helper and go straight to the timer.
        if (this.locationSource == LocationProvider.Baidu) {
            if (requestCode == 0) {
                int i = 0;
                while (i < this.pendingItems.size()) {
                    this.currentItem = (FileInfo) this.pendingItems.get(i);
                    writeGpsToExif(this.currentItem, loc.latitude, loc.longitude);
                    i++;
                }
                if (this.runAsWeb) {
                    Logger.info("onComplete", "send broadcast");
                    Intent i2 = new Intent("com.vallalia.lvtu.broadcast.getlocation");
                    i2.putExtra("Longitude", loc.latitude);
                    i2.putExtra("Latitude", loc.longitude);
                    i2.putExtra("Altitude", loc.altitude);
                    sendBroadcast(i2);
                    return;
                }
                // Returns early so the timer is only started once the second request answers.
                this.locationClient.requestLocation(1);
                return;
            } else if (requestCode == 1) {
                Logger.info("onComplete", "clear list");
                this.pendingItems.clear();
            }
        } else {
            this.skyhookClient.stop();
        }
        // showNotification raises this counter and the hide action sets it to 4, so at 3 or more
        // no timer is started.
        int showTime = LvtuApplication.getInstance().getSettingsPrefs().getInt("CAMERA_ASSISTANT_SHOWTIME", 0);
        Logger.info("onComplete", "showTime=" + showTime);
        if (showTime < 3) {
            // restart the countdown if another change arrived within the delay
            if (System.currentTimeMillis() - this.lastChangeTime < ((long) (this.timerSeconds * 1000))) {
                // e.g. results 10 s apart: the first timer is cancelled and a fresh 30 s one
                // posted, so a burst of results leads to one notification.
                this.handler.removeCallbacks(this.timerTask);
                Logger.info("onComplete", "reset timer");
            }
            this.lastChangeTime = System.currentTimeMillis();
            Logger.info("onComplete", "update lastChangeTime");
            startTimer(this.currentItem, loc.latitude, loc.longitude);
        }
    }

    /**
     * Parses EXIF date text in the default time zone into epoch milliseconds; null or text that
     * does not parse returns -1.
     */
    long parseExifDate(String time) {
        long timestamp = -1;
        if (time != null) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss");
            ParsePosition pos = new ParsePosition(0);
            try {
                Date strtodate = formatter.parse(time, pos);
                if (strtodate != null) {
                    timestamp = strtodate.getTime();
                }
            } catch (IllegalArgumentException e) {
            }
        }
        return timestamp;
    }

    /**
     * Treats time as seconds since the epoch, multiplying by 1000 before formatting.
     */
    final String formatTime(long time) {
        Date myDate = new Date();
        try {
            myDate.setTime(1000 * time);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(myDate);
    }

    /**
     * Keeps the task in timerTask so a later result can cancel it through removeCallbacks.
     */
    private void startTimer(FileInfo item, double longitude, double latitude) {
        this.timerTask = new ShowNotificationTask(this, longitude, latitude, item);
        this.handler.postDelayed(this.timerTask, (long) (this.timerSeconds * 1000));
        Logger.info("notification", "timer start");
    }

    /**
     * Raises the stored show count before building the notification, so each one counts toward the
     * limit of three checked in onLocationResult.
     */
    void showNotification(LocationInfo loc, Bitmap thumb) {
        Logger.info("showNotification", "picname=" + loc.fileInfo.fileName);
        int showTime = LvtuApplication.getInstance().getSettingsPrefs().getInt("CAMERA_ASSISTANT_SHOWTIME", 0) + 1;
        SharedPreferences.Editor edit = LvtuApplication.getInstance().getSettingsPrefs().edit();
        edit.putInt("CAMERA_ASSISTANT_SHOWTIME", showTime);
        edit.commit();
        Intent intent = new Intent(this, PhotographBrowserActivity.class);
        intent.putExtra("android.intent.extra.SUBJECT", 0);
        SinglePhotoItem item = new SinglePhotoItem();
        item.setPhotoPath(loc.fileInfo.fileName);
        item.setLatitude(loc.longitude);
        item.setLongitude(loc.latitude);
        intent.putExtra("data", item);
        PendingIntent pIntent = PendingIntent.getActivity(this, 0, intent, 134217728);
        Intent intent2 = new Intent(this, SortService.class);
        intent2.putExtra("hideNotification", true);
        // The hide action starts this service again with hideNotification set, which
        // onStartCommand handles first.
        PendingIntent pIntentHide = PendingIntent.getService(this, 0, intent2, 0);
        NotificationCompat.Builder b = new NotificationCompat.Builder(this).setAutoCancel(true).setSmallIcon(R.drawable.pigeon).setContentTitle("旅图拍照助手").setContentText("我们为你的照片添加了足迹，去看看吧！").addAction(R.drawable.notification_ic_cancel_notifications, "不再提醒", pIntentHide).addAction(R.drawable.notification_ic_go_travel_notes, "去旅图看看", pIntent);
        NotificationCompat.BigPictureStyle bigstyle = new NotificationCompat.BigPictureStyle();
        bigstyle.setBigContentTitle("旅图拍照助手");
        bigstyle.setSummaryText("我们为你的照片添加了足迹，去看看吧！");
        if (thumb != null) {
            bigstyle.bigPicture(thumb);
        }
        b.setStyle(bigstyle);
        b.setContentIntent(pIntent);
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = b.build();
        // From Android O a channel is needed, so the channel is created on each call and the built
        // notification is rebuilt with its id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(LvtuApplication.NOTIFICATION_CHANNEL_ID,
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
            notification = Notification.Builder.recoverBuilder(this, notification)
                    .setChannelId(LvtuApplication.NOTIFICATION_CHANNEL_ID).build();
        }
        // Uses the fixed id 0, so a new notification replaces the previous one and the hide action
        // cancels it by the same id.
        manager.notify(0, notification);
    }

    /**
     * Writes both the file's EXIF and the MediaStore row matched by _data; an IOException on the
     * file is logged and the database update still runs, and the method returns true in every
     * case.
     */
    private boolean writeGpsToExif(FileInfo item, double longitude, double latitude) {
        try {
            ExifInterface ei = new ExifInterface(item.fileName);
            // degrees, minutes and thousandths of seconds as EXIF rationals
            int num1Lat = (int) Math.floor(Math.abs(latitude));
            // e.g. 30.5125 gives 30 degrees, floor(0.5125 × 60) = 30 minutes and a remainder of
            // 0.0125 degrees, written as 45000 thousandths of a second (45 s).
            int num2Lat = (int) Math.floor((Math.abs(latitude) - ((double) num1Lat)) * 60.0d);
            double imod = Math.abs(latitude) - (((double) num1Lat) + (((double) num2Lat) / 60.0d));
            int num1Lon = (int) Math.floor(Math.abs(longitude));
            int num2Lon = (int) Math.floor((Math.abs(longitude) - ((double) num1Lon)) * 60.0d);
            double longmod = Math.abs(longitude) - (((double) num1Lon) + (((double) num2Lon) / 60.0d));
            ei.setAttribute("GPSLatitude", num1Lat + "/1," + num2Lat + "/1," + (3600000.0d * imod) + "/1000");
            ei.setAttribute("GPSLongitude", num1Lon + "/1," + num2Lon + "/1," + (3600000.0d * longmod) + "/1000");
            // The reference letters come from the sign, because the rationals above are built from
            // absolute values.
            if (latitude >= 0.0d) {
                ei.setAttribute("GPSLatitudeRef", "N");
            } else {
                ei.setAttribute("GPSLatitudeRef", "S");
            }
            if (longitude >= 0.0d) {
                ei.setAttribute("GPSLongitudeRef", "E");
            } else {
                ei.setAttribute("GPSLongitudeRef", "W");
            }
            ei.saveAttributes();
        } catch (IOException e) {
            e.printStackTrace();
        }
        ContentValues values = new ContentValues();
        values.put("latitude", Double.valueOf(latitude));
        values.put("longitude", Double.valueOf(longitude));
        String str = item.fileName;
        int effectrow = getContentResolver().update(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values, "_data = ?", new String[]{str});
        // The internal image table is tried only when no external row matched.
        if (effectrow == 0) {
            effectrow = getContentResolver().update(MediaStore.Images.Media.INTERNAL_CONTENT_URI, values, "_data = ?", new String[]{str});
        }
        Logger.info("onReceiveLocation", "write GPS info filename:" + item.fileName + " effectrow=" + effectrow);
        return true;
    }

    @Override
    public void onCreate() {
        // The handler is created first because both helpers are given it.
        this.handler = new SortHandler(this);
        this.locationClient = new LocationHelper();
        this.locationClient.setHandler(this.handler);
        this.skyhookClient = new LocationHelper2(this, this);
        this.skyhookClient.setResultHandler(this.handler);
        this.pendingItems = new ArrayList<>();
        this.locationSource = LocationProvider.Baidu;
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        this.locationClient.unregisterListener();
        // skyhookClient is started only after a -2 failure, so it is stopped only in that case.
        if (this.locationSource == LocationProvider.Skyhook) {
            this.skyhookClient.stop();
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent skips every branch and goes straight to super.
        if (intent != null) {
            if (intent.getBooleanExtra("hideNotification", false)) {
                SharedPreferences.Editor edit = LvtuApplication.getInstance().getSettingsPrefs().edit();
                // 4 is above the limit of three, so no timer starts again after this.
                edit.putInt("CAMERA_ASSISTANT_SHOWTIME", 4);
                edit.commit();
                ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(0);
                StatService.onEvent(this, "243", "拍照助手提示-不再提示-点击");
                return -1;
            }
            this.runAsWeb = intent.getBooleanExtra("runAsWeb", false);
            if (this.runAsWeb) {
                this.locationSource = LocationProvider.Baidu;
                this.locationClient.requestLocation(0);
            } else if (intent.getBooleanExtra("android.intent.action.RUN", false)) {
                this.handler.post(new DcimScanner(this));
            } else {
                this.handler.post(new StopWatchingTask(this));
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
